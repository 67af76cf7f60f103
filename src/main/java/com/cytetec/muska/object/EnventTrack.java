/*
 * Serializable pair of an operation string and a track. Each single-argument constructor leaves
 * the other member null, and neither can be changed after construction.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class EnventTrack implements Serializable {

    private String op;
    Track track;

    public EnventTrack(String op) {
        this.op = op;
    }

    public EnventTrack(Track track) {
        this.track = track;
    }

    public EnventTrack(Track track, String op) {
        this.op = op;
        this.track = track;
    }

    public String getOp() {
        return op;
    }

    public Track getTrack() {
        return track;
    }
}
