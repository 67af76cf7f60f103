/*
 * Serializable record of three strings, code, indicative and name. They are set either all at once
 * through the three-argument constructor or one by one after the empty constructor. The fields are
 * package-private, so other classes in this package can also change them directly.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class Indicativo implements Serializable{

    String code;
    String indicative;
    String name;

    public Indicativo(String code, String indicative, String name) {
        this.code = code;
        this.indicative = indicative;
        this.name = name;
    }

    public Indicativo() {}

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIndicative() {
        return indicative;
    }

    public void setIndicative(String indicative) {
        this.indicative = indicative;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
