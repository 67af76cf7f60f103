/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.cytetec.muska;

public abstract class AbstractBase {
}
