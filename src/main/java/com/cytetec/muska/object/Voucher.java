package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * A voucher code and its status.
 */
public class Voucher implements Serializable {

    private String code;
    private String status;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
