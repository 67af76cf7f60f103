/*
 * Serializable artist record that also counts as a MusicOffline item of the artist type. getName
 * trims the name on each read. getUrlImage builds the image URL on each read from image and
 * base_files and caches the result in urlImage. A Count object carries album and track totals as
 * strings.
 */
package com.cytetec.muska.object;

import com.cytetec.muska.Interface.MusicOffline;

import java.io.Serializable;

public class Artista implements Serializable, MusicOffline {

    private String base_files;
    private String id;
    private String image;
    private String id_user_iteration;
    private String type;
    private String urlImage;
    private String mixedName;

    private String name;
    private Count count;


    /**
     * A non-static inner class, so each Count holds a reference to its Artista and serializing it
     * writes that artist too.
     */
    public class Count implements Serializable{
        private String albuns;
        private String tracks;

        public String getAlbuns() {
            return albuns;
        }

        public void setAlbuns(String albuns) {
            this.albuns = albuns;
        }

        public String getTracks() {
            return tracks;
        }

        public void setTracks(String tracks) {
            this.tracks = tracks;
        }
    }

    public String getBase_files() {
        return base_files;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    public String getId() {
        return id;
    }

    public String getId_user_iteration() {
        return id_user_iteration;
    }

    public String getImage() {
        return image;
    }

    /**
     * Leading and trailing whitespace is dropped on every read; an artist opened from its id alone
     * has no name until its page loads.
     */
    public String getName() {
        return name == null ? null : name.trim();
    }

    public String getUrlImage() {

        // Concatenating with the empty string lets length and startsWith run without a null check.
        // An empty image fails this test and leaves urlImage at whatever setUrlImage or an earlier
        // read stored.
        if(("" + image).length()>0) {
            // Any value starting with "https" also starts with "http", so the first test decides;
            // such values are taken as full URLs. Any other value, such as "covers/a.jpg", becomes
            // base_files followed by "covers/a.jpg".
            if(("" + image).startsWith("http") || ("" + image).startsWith("https")){
                urlImage = "" + image;
            } else {
                urlImage = base_files + image;
            }
        }

        return urlImage;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setId_user_iteration(String id_user_iteration) {
        this.id_user_iteration = id_user_iteration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Alias of setName; both write the same field.
     */
    public void setNome(String name) {

        this.name =name;
    }

    public void setCount(Count count) {
        this.count = count;
    }

    public Count getCount() {
        return count;
    }

    public String getMixedName() {
        return mixedName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMixedName(String mixedName) {
        this.mixedName = mixedName;
    }

    /**
     * Implements MusicOffline.getType and returns the artist constant whatever string setType
     * stored.
     */
    @Override
    public int getType() {
        return TYPE_ARTIST;
    }
}
