package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * One activation in the subscription history: its date ("yyyy-MM-dd...") and its package.
 */
public class SubscriptionHistory implements Serializable {

    private String activation_date;
    private Pacote pacote;

    public String getActivation_date() {
        return activation_date;
    }

    public Pacote getPacote() {
        return pacote;
    }
}
