/*
 * Serializable, immutable holder of a single operation string given at construction.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class ClearSuffle implements Serializable {
    private String op;

    public ClearSuffle(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
