/*
 * Immutable holder of a single option string, set only through the constructor.
 */
package com.cytetec.muska.object;

public class AllOptsOpen {

    private String opt;

    public AllOptsOpen(String opt) {
        this.opt = opt;
    }

    public String getOpt() {
        return opt;
    }
}
