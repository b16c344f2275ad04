/*
 * A plain holder whose getters, setters, equals, hashCode and toString come from Lombok's @Data.
 */
package com.CalriLor.app.json;

import lombok.Data;

/** The fields of a device's own QR code, once decoded. */
@Data
public class Cls0723DevQRCodeInfo {
    private int type;
    private String mac;
    private String time;
    private String email;
    private String area;
    private String phone;
}
