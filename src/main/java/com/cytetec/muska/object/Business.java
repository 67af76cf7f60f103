/*
 * A Serializable record of id, name and country code. It has getters only and no setters or
 * constructor arguments, so its values come only from deserialization.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * The business (country storefront) a user belongs to.
 */
public class Business implements Serializable {

    private String id;
    private String name;
    private String country_code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry_code() {
        return country_code;
    }
}
