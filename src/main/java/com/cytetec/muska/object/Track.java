/*
 * Holds one track's data in a mutable object, mostly through getter and setter pairs over private
 * fields. A few getters compute values: getArtists joins the artist names, getLove and getExplicit
 * turn loosely typed flags into ints, getUrlImage resolves the image path against base_files and
 * caches the result in urlImage, and getFeaturing_ rebuilds the featured-artist list through a
 * JSON round-trip. getId, getIdTrack, setId and setIdTrack all share the id field. Playback state
 * such as isPlayng, positionPlaying, progress and the download flags lives in the same object, so
 * any holder of the reference sees a setter's change.
 */
package com.cytetec.muska.object;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Track implements Serializable {


    /**
     * color is written only by setColor; getColor does not read it.
     */
    private String id, name, duration, url, image ,color;
    /**
     * Typed Object so a value of any type can be stored; getLove and getExplicit turn the stored
     * value into an int.
     */
    private Object love , featurings , explicit ;
    private boolean in_download=false , isdownloaded;

    /**
     * positionPlaying and lastPosition start at -1 rather than 0, so a track that was never given
     * a position reads -1; progress and number start at 0.
     */
    private int progress, positionPlaying = -1 , lastPosition = -1,number ;

    private boolean isPlayng = false;
    private Album album;

    private Preview preview;

    private boolean isUpnextAdd =false;

    private  String user_type;
    private String idPlAl;
    private String nomePlAl;

    private String id_user_iteration;

    private boolean isOutAlbum = false;
    private String album_id;
    private String track_id;

    private String id_type;
    private String typeAlbum;

    private String base_files;
    /**
     * Starts as an empty list, so on a fresh track getArtists loops over it without hitting null.
     */
    private ArrayList<Artista> featuring = new ArrayList<>();
    private Artista artist;
    private String urlImage;
    private String genre;

    public void setLove(int love) {
        this.love = love;
    }
    public void setLove(Object love) {
        this.love = love;
    }

    public Album getAlbum() {
        return album;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public Artista getArtist() {
        return artist;
    }

    /**
     * Joins the main artist's name with each featured artist's name in list order, so artist "A"
     * with featuring [B, C] gives "A, B, C". Any exception, such as one from a null artist, is
     * caught. The whole track is then logged as JSON and the placeholder "=======" is returned
     * instead of throwing.
     */
    public String getArtists(){

        try {
            StringBuilder nameArt = new StringBuilder(getArtist().getName());
            for (Artista artist : getFeaturing())
                nameArt.append(", " + artist.getName());
            return nameArt.toString();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("Track no artist==>",new Gson().toJson(this));
            return "=======";
        }
    }

    public String getBase_files() {
        return base_files;
    }

    /**
     * Returns this fixed hex colour for every track; the value stored by setColor is not
     * consulted.
     */
    public String getColor() {
        return "#19233A";
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Maps explicit to an int. An Integer is returned as is, and a Boolean gives 1 for true. A
     * String gives 1 only when it equals "1", so "true" gives 0. Null or any other type gives 0.
     */
    public int getExplicit() {
        if (explicit instanceof Integer)
            return (int) explicit;

        if (explicit instanceof Boolean)
            return (boolean) explicit?1:0;

        if (explicit instanceof String)
           return explicit.equals("1") ?1:0;

        return 0;
    }

    public ArrayList<Artista> getFeaturing() {
        return featuring;
    }

    /**
     * Returns a new list rather than the stored one. The list is logged and serialized to JSON
     * with Gson, then parsed as a JSONArray, and each element's text is parsed back into an
     * Artista. The stored featuring list is not changed, and a JSONException is caught and yields
     * an empty list.
     */
    public ArrayList<Artista> getFeaturing_() {

        if(!featuring.toString().equals("null"))
        try {
            Log.e("=======",featuring.toString());
            JSONArray jsonArray = new JSONArray(new Gson().toJson(featuring));
            ArrayList<Artista> array= new ArrayList<>();
            for(int i = 0;i<jsonArray.length();i++)
                array.add(new Gson().fromJson(jsonArray.getString(i), Artista.class));
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getGenre() {
        return genre;
    }



    public String getId() {
        return id;
    }

    public String getIdPlAl() {
        return idPlAl;
    }

    /**
     * Alias of getId; setIdTrack writes the same field as setId.
     */
    public String getIdTrack() {
        return id;
    }

    public String getId_type() {
        return id_type;
    }

    public String getId_user_iteration() {
        return id_user_iteration;
    }

    public String getImage() {
        return image;
    }

    public boolean isIn_download() {
        return in_download;
    }

    public boolean isIsdownloaded() {
        return isdownloaded;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    /**
     * Same mapping as getExplicit, applied to love; setLove(int) boxes its argument into an
     * Integer, so that value comes back unchanged.
     */
    public int getLove() {
        if (love instanceof Integer)
            return  (int) love;

        if (love instanceof Boolean)
            return (boolean) love ?1:0;

        if (love instanceof String)
            return love.equals("1") ?1:0;

        return 0;
    }

    public String getName() {
        return name;
    }

    public String getNomePlAl() {
        return nomePlAl;
    }

    public int getNumber() {
        return number;
    }

    public boolean isOutAlbum() {
        return isOutAlbum;
    }

    public boolean isPlayng() {
        return isPlayng;
    }

    public int getPositionPlaying() {
        return positionPlaying;
    }

    public Preview getPreview() {return preview;}


    public int getProgress() {
        return progress;
    }

    public String getTypeAlbum() {
        return typeAlbum;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Resolves image to a full address and caches it in urlImage. A value starting with "http" is
     * used as is, and anything else is prefixed with base_files: base_files "B/" and image "c.jpg"
     * give "B/c.jpg". An empty image skips both branches, so the previously cached or set urlImage
     * is returned.
     */
    public String getUrlImage() {
        if(("" + image).length()>0)
            if (!("" + image).startsWith("http"))
                urlImage = base_files + image;
            else
                urlImage = image;
        return urlImage;
    }

    public String getUser_type() {
        return user_type;
    }

    public boolean isUpnextAdd() {
        return isUpnextAdd;
    }


    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setArtist(Artista artist) {
        this.artist = artist;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExplicit(Object explicit) {
        this.explicit = explicit;
    }

    public void setFeaturing(ArrayList<Artista> featuring) {
        this.featuring = featuring;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdPlAl(String idPlAl) {
        this.idPlAl = idPlAl;
    }

    public void setIdTrack(String id) {
        this.id = id;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setId_user_iteration(String id_user_iteration) {
        this.id_user_iteration = id_user_iteration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIn_download(boolean in_download) {
        this.in_download = in_download;
    }

    public void setIsdownloaded(boolean isdownloaded) {
        this.isdownloaded = isdownloaded;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setNomePlAl(String nomePlAl) {
        this.nomePlAl = nomePlAl;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOutAlbum(boolean outAlbum) {
        isOutAlbum = outAlbum;
    }

    public void setPlayng(boolean playng) {
        isPlayng = playng;
    }

    public void setPositionPlaying(int positionPlaying) {
        this.positionPlaying = positionPlaying;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTypeAlbum(String typeAlbum) {
        this.typeAlbum = typeAlbum;
    }

    public void setUpnextAdd(boolean upnextAdd) {
        isUpnextAdd = upnextAdd;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
