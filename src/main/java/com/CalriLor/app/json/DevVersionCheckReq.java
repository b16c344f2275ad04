/*
 * Gives the base request its payload type through the generic parameter; the payload carries only
 * Ota_type, with accessors generated by Lombok.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;

import lombok.Getter;
import lombok.Setter;

/** Asks the device for its firmware version and whether a newer one waits (operation 21). */
public class DevVersionCheckReq extends Cls0723BaseReqCommand<DevVersionCheckReq.ValueBean> {
    @Getter
    @Setter
    public static class ValueBean {
        private int Ota_type;
    }
}
