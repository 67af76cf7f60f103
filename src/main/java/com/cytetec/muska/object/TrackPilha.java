/*
 * Serializable holder pairing a track id with the album and playlist ids it belongs to and a
 * caminho_track string. Each of the four fields has a plain getter and setter with no validation,
 * so any of them may be null.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class TrackPilha implements Serializable {

    private String idalbun;
    private String idplaylist;
    private String idtrack;
    private String caminho_track;

    public String getCaminho_track() {
        return caminho_track;
    }

    public String getIdalbun() {return idalbun;}

    public String getIdplaylist() {
        return idplaylist;
    }

    public String getIdtrack() {return idtrack;}

    public void setCaminho_track(String caminho_track) {
        this.caminho_track = caminho_track;
    }

    public void setIdalbun(String idalbun) {
        this.idalbun = idalbun;
    }

    public void setIdplaylist(String idplaylist) {
        this.idplaylist = idplaylist;
    }

    public void setIdtrack(String idtrack) {

        this.idtrack = idtrack;
    }
}
