/*
 * Holds one user's account profile, mostly as String fields with getter and setter pairs. Several
 * accessor pairs share a field: Nome and Name use name, Foto and Image use image, Tipo_user and
 * Type_user use type_user, and Idutilizador uses id. Bussiness_atual uses bussiness_id, and the
 * Data_nas accessors read and write date_birth rather than data_nas. Two getters compute values:
 * getCountry_code falls back to the linked Business, and getUrlImage builds a full image address
 * and caches it in urlImage.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class Utilizador implements Serializable {
    private String id;
    private String type_user;
    private String name;
    private String image;
    private String gender;
    private String phone_number;
    private String date_birth;
    private String city;
    private String indicative;
    private String email;
    private String username;
    private String auth;
    private String url_test;
    private String base_url;
    private String endereco;
    /**
     * Shared by the Bussiness_id and Bussiness_atual accessor pairs; it is a different field from
     * business_id below.
     */
    private String bussiness_id;
    private String full_name;
    private String pais;
    private String data_registo;
    private String ilha_stado;
    private String expried_subscribe_date;
    private String subscribe_date;
    private String data_nas;
    private String numero_login;
    private String id_subs;
    private String isfree;
    private String renovable;
    private String apelido;
    private String utilizador_numero_subscricao;
    private String telemovel;
    private String isNew;
    /**
     * Only stored and returned; getUrlImage builds its address from a fixed prefix, not from this
     * value.
     */
    private String base_files;
    private Subscription subscription;
    private String last_login;
    private String created_at;
    private String updated_at;
    private Business business;
    /**
     * Separate from bussiness_id, so setBusiness_id does not change what getBussiness_id or
     * getBussiness_atual return.
     */
    private String business_id;
    private String country_code;
    /**
     * Defaults to 0 when never set; getIs_tester returns the int as stored.
     */
    private  int is_tester = 0;
    /**
     * Cache written by setUrlImage, and by getUrlImage on each call where image is not empty.
     */
    private String urlImage;


    public String getApelido() {
        return apelido;
    }

    public String getAuth() {
        return auth;
    }

    public String getBase_files() {
        return base_files;
    }

    public String getBase_url() {
        return base_url;
    }

    public Business getBusiness() {
        return business;
    }

    public String getBusiness_id() {
        return business_id;
    }

    /**
     * Reads bussiness_id, so it returns the same value as getBussiness_id.
     */
    public String getBussiness_atual() {
        return bussiness_id;
    }

    public String getBussiness_id() {
        return bussiness_id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry_code() {
        // Returns the stored country_code when it is not null and otherwise asks the linked
        // Business. So business must be set whenever country_code is null, or this call throws a
        // NullPointerException.
        return country_code == null ? business.getCountry_code(): country_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Reads date_birth, not the data_nas field, so it always returns the same value as
     * getDate_birth.
     */
    public String getData_nas() {
        return date_birth;
    }

    public String getData_registo() {
        return data_registo;
    }

    public String getDate_birth() {
        return date_birth;
    }

    public String getEmail() {
        return email;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getExpried_subscribe_date() {
        return expried_subscribe_date;
    }

    /**
     * Alias of getImage: both return the raw image value, not the address built by getUrlImage.
     */
    public String getFoto() {
        return image;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getId_subs() {
        return id_subs;
    }

    public String getIdutilizador() {return id;}

    public String getIlha_stado() {
        return ilha_stado;
    }

    public String getImage() {
        return image;
    }

    public String getIndicative() {return indicative;}

    public String getIsNew() {
        return isNew;
    }

    public int getIs_tester (){
        return is_tester;
    }

    public String getIsfree() {
        return isfree;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getName() {
        return name;
    }
    public String getNome() {
        return name;
    }

    public String getNumero_login() {
        return numero_login;
    }

    public String getPais() {
        return pais;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getRenovable() {
        return renovable;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public String getTelemovel() {
        return telemovel;
    }

    public String getTipo_user() {
        return type_user;
    }

    public String getType_user() {
        return type_user;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrlImage() {

        // A value starting with "http" is kept as is, and any other value gets the fixed media
        // prefix in front, so "u/p.png" becomes that prefix followed by "u/p.png". An empty image
        // skips both branches, leaving urlImage at its earlier value, such as one given to
        // setUrlImage.
        if(("" + image).length()>0)
            if (!("" + image).startsWith("http"))
                urlImage = "https://media-files.example/" + image;
            else
                urlImage = image;

        return urlImage;
    }

    public String getUrl_test() {
        return url_test;
    }

    public String getUsername() {
        return username;
    }

    public String getUtilizador_numero_subscricao() {
        return utilizador_numero_subscricao;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBase_files(String base_files) {
        this.base_files = base_files;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    /**
     * Writes bussiness_id, so getBussiness_id returns the new value too.
     */
    public void setBussiness_atual(String bussiness_atual) {
        this.bussiness_id = bussiness_atual;
    }

    public void setBussiness_id(String bussiness_id) {
        this.bussiness_id = bussiness_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Writes date_birth, overwriting any value set through setDate_birth; the data_nas field stays
     * untouched.
     */
    public void setData_nas(String data_nas) {
        this.date_birth = data_nas;
    }

    public void setData_registo(String data_registo) {
        this.data_registo = data_registo;
    }

    public void setDate_birth(String date_birth) {
        this.date_birth = date_birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public void setExpried_subscribe_date(String expried_subscribe_date) {
        this.expried_subscribe_date = expried_subscribe_date;
    }

    /**
     * Writes image, so it also changes getImage and the next getUrlImage result.
     */
    public void setFoto(String foto) {
        this.image = foto;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_subs(String id_subs) {
        this.id_subs = id_subs;
    }

    /**
     * Writes id, the same field that setId writes.
     */
    public void setIdutilizador(String idutilizador) {
        this.id = idutilizador;
    }

    public void setIlha_stado(String ilha_stado) {
        this.ilha_stado = ilha_stado;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndicative(String indicative) {this.indicative = indicative;}

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setIs_tester(int is_tester) {
        this.is_tester = is_tester;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Writes name, the field shared with setName and getName.
     */
    public void setNome(String nome) {
        this.name = nome;
    }


    public void setNumero_login(String numero_login) {
        this.numero_login = numero_login;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setRenovable(String renovable) {
        this.renovable = renovable;
    }

    public void setSubscribe_date(String subscribe_date) {
        this.subscribe_date = subscribe_date;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTelemovel(String telemovel) {
        this.telemovel = telemovel;
    }

    /**
     * Writes type_user, the field shared with setType_user.
     */
    public void setTipo_user(String type_user) {
        this.type_user = type_user;
    }

    public void setType_user(String type_user) {
        this.type_user = type_user;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrl_test(String url_test) {
        this.url_test = url_test;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUtilizador_numero_subscricao(String utilizador_numero_subscricao) {
        this.utilizador_numero_subscricao = utilizador_numero_subscricao;
    }
}
