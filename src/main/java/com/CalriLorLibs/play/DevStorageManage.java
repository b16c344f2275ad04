/*
 * Holds a device's recording and card settings as one command body, with Lombok generating the
 * accessors for the private fields.
 */
package com.CalriLorLibs.play;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * A device's recording and SD card settings, sent to the device and read back from it. Child 1
 * reads or saves the settings, Child 2 also formats the card. Storage_State: 0 no card, 1 card
 * read (size and remaining space), 2 card error.
 */
@Getter
@Setter
public class DevStorageManage extends Cls0723BaseRepCommand {
    public static final int OPERATION = 0x20;
    private ValueBean Value;

    /**
     * Tags every new instance with the storage operation, so a caller only fills in Value before
     * sending.
     */
    public DevStorageManage() {
        setOperation(OPERATION);
    }

    @Getter
    @Setter
    public static class ValueBean {
        public int Child;
        private int Enable;
        /** 1 main, 2 sub, 255 both; 0 the device has no choice. */
        private int Stream_Type;
        /** 0 all day, 1 on events. */
        private int Storage_Type;
        /**
         * These three carry values only with Storage_State 1, as the states above say.
         */
        public int Storage_State;
        public int Storage_Size;
        public int Storage_Remain;
    }
}
