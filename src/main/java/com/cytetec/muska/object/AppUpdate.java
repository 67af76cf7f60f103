/*
 * Serializable description of an app update entry: device, id and version strings, plus a required
 * value held as an int. All four are read and written through plain getters and setters.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

public class AppUpdate implements Serializable {
    private String device;
    private String id;
    /**
     * Package-private, unlike the other fields; it stays 0 until setRequired is called.
     */
    int required;
    private String version;


    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
