package com.cytetec.muska.object;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's subscription state (the session token's "subscription" claim): type "f" free,
 * "p" package, "s" subscription; access and subscription open playback.
 */
public class Subscription implements Serializable {

    private String type;
    private boolean access;
    private boolean subscription;
    private String end_date;
    private String pacote;
    private ArrayList<Pacote> active_subscriptions;

    public String getType() {
        return type;
    }

    public boolean isAccess() {
        return access;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getPacote() {
        return pacote;
    }

    public ArrayList<Pacote> getActive_subscriptions() {
        return active_subscriptions;
    }
}
