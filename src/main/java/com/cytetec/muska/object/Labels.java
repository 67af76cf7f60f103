/*
 * Serializable label record with follower, artist and playlist totals held as strings, a follow
 * flag and an image path. getUrlImage builds the full image URL on each read. A value starting
 * with "http" is used as it is, and any other non-empty value gets base_files put in front of it.
 * An empty image leaves urlImage as setUrlImage or an earlier read last left it, and null until
 * then.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class Labels implements Serializable{
    private String id;
    private String id_user_iteration;
    private String image;
    private String urlImage;
    private String name;
    private String base_files;
    private String followers;
    private String total_artist;
    private String total_playlist;
    private boolean follow;

    public String getBase_files() {
        return base_files;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_user_iteration() {
        return id_user_iteration;
    }

    public void setId_user_iteration(String id_user_iteration) {
        this.id_user_iteration = id_user_iteration;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrlImage() {

        // Concatenating with the empty string lets length and startsWith run without a null check.
        if(("" + image).length()>0) {
            if(("" + image).startsWith("http")){
                urlImage = "" + image;
            }else{
                // With image "l/1.png", the result is base_files followed directly by "l/1.png",
                // so any separator must already end base_files.
                urlImage = base_files + image;
            }
        }
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses the get prefix for a boolean rather than is.
     */
    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getTotal_artist() {
        return total_artist;
    }

    public void setTotal_artist(String total_artist) {
        this.total_artist = total_artist;
    }

    public String getTotal_playlist() {
        return total_playlist;
    }

    public void setTotal_playlist(String total_playlist) {
        this.total_playlist = total_playlist;
    }
}
