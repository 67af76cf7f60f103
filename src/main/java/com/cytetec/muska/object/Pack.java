/*
 * Serializable named pack of vouchers, with the list exposed through typed accessors.
 */
package com.cytetec.muska.object;

import java.io.Serializable;
import java.util.ArrayList;

public class Pack implements Serializable {

    /**
     * Declared as a raw ArrayList, while the getter and setter use ArrayList<Voucher>. The
     * getter's return is therefore an unchecked conversion, and the element type is not checked
     * when the list is stored.
     */
    ArrayList vouchers;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
