/*
 * A request body that carries a channel number both at its top level and inside its value bean.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;

import java.io.Serializable;

/** The query of a channel's alarm settings (operation 112, Request_Type 0). */
public class Cls0723ChannelInfoReq extends Cls0723BaseReqCommand<Cls0723ChannelInfoReq.ValueBean> {
    private int Channel;

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public static class ValueBean implements Serializable {
        /**
         * Separate from the outer Channel; each setter fills only its own copy.
         */
        private int Channel;

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }
    }
}
