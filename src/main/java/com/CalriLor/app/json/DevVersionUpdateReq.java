/*
 * Gives the base request its payload type: Ota_type, the New_version string to install and
 * Reserved, each with accessors generated by Lombok.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;

import lombok.Getter;
import lombok.Setter;

/** Tells the device to install the new firmware version the check offered (operation 22). */
public class DevVersionUpdateReq extends Cls0723BaseReqCommand<DevVersionUpdateReq.ValueBean> {
    @Getter
    @Setter
    public static class ValueBean {
        private int Ota_type;
        private String New_version;
        private String Reserved;
    }
}
