/*
 * Serializable highlight entry with an id, a type string and two possible targets, a release and
 * an artist. Both targets stay null unless their setters are called.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class HighLight implements Serializable{

    private String id;
    private String type;
    private Realise album;
    private Artista artist;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * getRealise and setRealise read and write the field named album.
     */
    public Realise getRealise(){
        return album;
    }
    public Artista getArtist(){
        return artist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRealise(Realise album){
        this.album = album;
    }

    public void setArtist(Artista artist){
        this.artist = artist;
    }

}
