package com.cytetec.muska.object;

import com.cytetec.muska.Interface.MusicOffline;

import java.io.Serializable;

/**
 * Release (album, single, EP), read by Gson from the album replies (keys as the field names) and
 * kept whole in intents and in the offline table. getType from MusicOffline is always
 * TYPE_REALISE; the release's own type is getTypes.
 */
public class Realise implements Serializable, MusicOffline {

    private String idlancamento;
    private String nome;
    private String types;
    private String capaLancamento;
    private String id_user_iteration;
    private String base_files;
    private String urlImage;
    private Artista artists;
    private Artista artist;

    @Override
    public int getType() {
        return TYPE_REALISE;
    }

    public String getIdlancamento() {
        return idlancamento;
    }

    public void setIdlancamento(String idlancamento) {
        this.idlancamento = idlancamento;
    }

    public String getNome() {
        return nome;
    }

    public void setName(String nome) {
        this.nome = nome;
    }

    public String getTypes() {
        return types;
    }

    public void setType(String types) {
        this.types = types;
    }

    public String getCapaLancamento() {
        return capaLancamento;
    }

    public void setCapaLancamento(String capaLancamento) {
        this.capaLancamento = capaLancamento;
    }

    public String getId_user_iteration() {
        return id_user_iteration;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    /**
     * The cover with base_files as prefix; a cover starting with "http" is used as it is.
     */
    public String getUrlImage() {
        if (("" + capaLancamento).length() > 0 && capaLancamento != null) {
            urlImage = capaLancamento.startsWith("http") ? capaLancamento : base_files + capaLancamento;
        }
        return urlImage;
    }

    public Artista getArtists() {
        return artists != null ? artists : artist;
    }

    public void setArtists(Artista artists) {
        this.artists = artists;
    }

    public Artista getArtist() {
        return artist != null ? artist : artists;
    }
}
