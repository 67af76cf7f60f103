/*
 * Declares an empty abstract class in the adapter package, with no members.
 */
package com.cytetec.muska.adapter;

public abstract class AdapterStubJ {
}
