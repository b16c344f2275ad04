/*
 * Holds a channel's light settings as one command body, with every field public so screens read
 * and write them directly.
 */
package com.CalriLorLibs.play;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

/**
 * A channel's light settings, sent to the device and read back from it. The choices are the
 * positions in the screen's lists; the night hours are seconds of the day, Light_Time seconds.
 */
public class DevLightConfig extends Cls0723BaseRepCommand {
    /**
     * The operation number that identifies this command.
     */
    public static final int OPERATION = 126;
    public ValueBean Value;

    public static class ValueBean {
        public int Channel;
        public int Light_Type;
        public int Photosensitive;
        public int Flash_Mode;
        public int Light_Enable;
        public int Night_Mode;
        /**
         * Night_Start and Night_End count seconds from midnight, so 22:00 is 22 × 3600 = 79200.
         */
        public int Night_Start;
        public int Night_End;
        public int Light_Time;
        public int Brightness;
    }
}
