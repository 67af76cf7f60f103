/*
 * Immutable holder of one operation string, given at construction.
 */
package com.cytetec.muska.object;

public class CloseButtonBar {

    private String op;

    public CloseButtonBar(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
