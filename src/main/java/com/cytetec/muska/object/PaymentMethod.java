package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * A stored payment number (id, number, indicative); delete marks it chosen for removal in the
 * list of numbers.
 */
public class PaymentMethod implements Serializable {

    private String id;
    private String number;
    private String indicative;
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getIndicative() {
        return indicative;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
