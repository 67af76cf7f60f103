/*
 * Immutable event carrying a single int love value, set at construction.
 */
package com.cytetec.muska.object;

public class LoveEvent {
   private int love;

    public LoveEvent(int love) {
        this.love = love;
    }

    public int getLove() {
        return love;
    }
}
