/*
 * Declares an empty abstract class holding no members at all.
 */
package com.cytetec.muska.util;

public abstract class AbstractHelperSupport {

}
