package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * "See all" descriptor of a section: its title, the route that lists the rest (url), the action
 * echoed back with it, and the content type ("0" mixed, "1" playlist, "2" track, "3" artist,
 * "4" album, "5" label).
 */
public class More implements Serializable {

    public String title;
    public String url;
    public String action;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
