/*
 * Holds the device's reply to the version check, read from inside Value, with accessors generated
 * by Lombok: the current and offered firmware strings, the upgrade flag and a reserved string.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

import lombok.Getter;
import lombok.Setter;

/** The device's firmware versions; Upgrade 1 when the new version can be installed. */
@Getter
@Setter
public class DevVersionCheckRep extends Cls0723BaseRepCommand {
    private ValueBean Value;

    @Getter
    @Setter
    public static class ValueBean {
        private int Upgrade;
        private String Cur_version;
        private String New_version;
        private String Reserved;
    }
}
