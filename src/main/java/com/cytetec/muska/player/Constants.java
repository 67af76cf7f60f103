/*
 * Holds a shared time constant, and the private constructor blocks instantiation.
 */
package com.cytetec.muska.player;

public final class Constants {

    /**
     * Declared long, so multiplying it by a large count stays in long arithmetic.
     */
    public static final long ONE_SECOND = 1000;

    private Constants() {
        // Empty
    }
}
