/*
 * A playlist record that can sit in the same MusicOffline lists as releases and artists, with
 * getType telling them apart. Its image paths may be relative. base_files must be set after
 * parsing (FragmentHome does this) before getUrlImage or getFirstImag can produce full URLs.
 */
package com.cytetec.muska.object;

import com.cytetec.muska.Interface.MusicOffline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Playlist record, read by Gson from the playlist replies (keys as the field names) and kept
 * whole in intents and in the offline table. getType from MusicOffline is always TYPE_PLAYLIST.
 */
public class PlayList implements Serializable, MusicOffline {

    private String idplaylist;
    private String nomePlayList;
    private String nomeUtilizador;
    private String quantidadeGosta;
    private String follow;
    private String quant_track;
    private String user_type;
    private String id_user_iteration;
    private String colorStart;
    private String colorEnd;
    /**
     * The prefix for relative image paths. It is never read from the reply, only set through
     * setBase_files.
     */
    private String base_files;
    /**
     * Raw image paths, either relative or beginning with "http"; this may be null when the reply
     * has none.
     */
    private ArrayList<String> images;
    private Utilizador created_by;

    /**
     * The no-argument constructor used when the record is created empty.
     */
    public PlayList() {
    }

    @Override
    public int getType() {
        return TYPE_PLAYLIST;
    }

    public String getIdplaylist() {
        return idplaylist;
    }

    public void setIdplaylist(String idplaylist) {
        this.idplaylist = idplaylist;
    }

    public String getNomePlayList() {
        return nomePlayList;
    }

    public void setNomePlayList(String nomePlayList) {
        this.nomePlayList = nomePlayList;
    }

    public String getNomeUtilizador() {
        return nomeUtilizador;
    }

    public void setNomeUtilizador(String nomeUtilizador) {
        this.nomeUtilizador = nomeUtilizador;
    }

    public String getQuantidadeGosta() {
        return quantidadeGosta;
    }

    public void setQuantidadeGosta(String quantidadeGosta) {
        this.quantidadeGosta = quantidadeGosta;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getQuant_track() {
        return quant_track;
    }

    public void setQuant_track(String quant_track) {
        this.quant_track = quant_track;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getId_user_iteration() {
        return id_user_iteration;
    }

    public String getColorStart() {
        return colorStart;
    }

    public void setColorStart(String colorStart) {
        this.colorStart = colorStart;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    public void setColorEnd(String colorEnd) {
        this.colorEnd = colorEnd;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * The images with base_files as prefix, in the same order; an image starting with "http" is
     * used as it is.
     */
    public List<String> getUrlImage() {
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                // Prefixing "" turns a null entry into the text "null", which does not start with
                // "http" and so gets the prefix. For example, with base_files "B/" and images
                // ["a.jpg"], the result is ["B/a.jpg"].
                urls.add(("" + image).startsWith("http") ? image : base_files + image);
            }
        }
        // Empty, never null, when images is null or empty.
        return urls;
    }

    /**
     * The first image's URL, or null when the playlist has none.
     */
    public String getFirstImag() {
        List<String> urls = getUrlImage();
        // Builds the full URL list and keeps only the first entry.
        return urls.size() > 0 ? urls.get(0) : null;
    }

    public Utilizador getCreated_by() {
        return created_by;
    }

    /**
     * Prints only the id, name, follow, likes and user type; images, colours and creator are left
     * out.
     */
    @Override
    public String toString() {
        return "PlayList{idplaylist='" + idplaylist + "', nomePlayList='" + nomePlayList + "', follow='" + follow
                + "', quantidadeGosta='" + quantidadeGosta + "', user_type='" + user_type + "'}";
    }
}
