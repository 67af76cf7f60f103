/*
 * Serializable record for an offline track entry: the track, album and playlist ids, the
 * momeTrackOffline string, and trackJson, a string that is stored as given and never parsed here.
 * Each of the five fields has a plain getter and setter with no checks, so nulls pass through
 * unchanged.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class TracksOffline implements Serializable {

    private String momeTrackOffline;
    private String idTrack;
    private String idalbun;
    private String idplaylist;
    private String trackJson;

    public String getIdTrack() {
        return idTrack;
    }

    public String getIdalbun() {
        return idalbun;
    }

    public String getIdplaylist() {
        return idplaylist;
    }

    public String getMomeTrackOffline() {
        return momeTrackOffline;
    }

    public String getTrackJson() {
        return trackJson;
    }

    public void setIdTrack(String idTrack) {
        this.idTrack = idTrack;
    }

    public void setIdalbun(String idalbun) {
        this.idalbun = idalbun;
    }

    public void setIdplaylist(String idplaylist) {
        this.idplaylist = idplaylist;
    }

    public void setMomeTrackOffline(String momeTrackOffline) {
        this.momeTrackOffline = momeTrackOffline;
    }

    public void setTrackJson(String trackJson) {

        this.trackJson = trackJson;
    }
}
