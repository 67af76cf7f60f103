/*
 * Serializable pair of a position and a track list. The one-argument constructor leaves the list
 * null. getTracks returns the stored list itself rather than a copy, so changes made through it
 * show in this object.
 */
package com.cytetec.muska.object;

import java.io.Serializable;
import java.util.ArrayList;

public class EnventPosition implements Serializable {

    private int pos;

    private ArrayList<Track> tracks;

    public EnventPosition(int pos) {
        this.pos = pos;
    }

    public EnventPosition(int pos, ArrayList<Track> tracks) {
        this.pos = pos;
        this.tracks = tracks;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public void setTracks(ArrayList<Track> tracks) {
        this.tracks = tracks;
    }
}
