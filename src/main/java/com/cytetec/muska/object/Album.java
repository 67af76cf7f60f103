/*
 * A plain Serializable holder for a track's album: id, name, image and type, with a getter and
 * setter for each.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * The album a track belongs to (the track reply's "album" object).
 */
public class Album implements Serializable {

    private String id;
    private String name;
    private String image;
    /**
     * FragmentHome copies this onto the track as its album type, and copies the id as the track's
     * id_type.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
