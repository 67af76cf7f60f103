package com.cytetec.muska.object;

/**
 * EventBus event from the player service: op "trackAdd" when suggested tracks joined the queue.
 */
public class SameVibesSuggest {
    private String op;

    public SameVibesSuggest(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
