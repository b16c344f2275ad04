/*
 * Holds a channel's picture settings as one command body; Lombok generates the accessors, and the
 * value bean carries one channel's four switches.
 */
package com.CalriLorLibs.play;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * A channel's picture settings (operation 0x0d), sent to the device and read back from it:
 * flip, mirror and inversion (1 on, 0 off) and anti-flicker (0 not supported, 1 on, 2 off).
 */
@Getter
@Setter
public class Cls0723VideoImageInfo extends Cls0723BaseRepCommand {
    private ValueBean Value;

    @Getter
    @Setter
    public static class ValueBean {
        private int Channel;
        private int AntiFlicker;
        private int Inversion;
        private int PictureFlip;
        private int Mirror;

        /**
         * Written by hand so that it returns the bean and a request can be built in one chain;
         * Lombok generates no other setChannel.
         */
        public ValueBean setChannel(int channel) {
            Channel = channel;
            return this;
        }
    }
}
