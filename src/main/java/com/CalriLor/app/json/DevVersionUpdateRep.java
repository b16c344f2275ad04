/*
 * Holds the device's reply to the upgrade order; the nested payload declares no fields, so only
 * Value itself carries anything.
 */
package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

import lombok.Getter;
import lombok.Setter;

/** The device's answer to the upgrade: a Value when it took the order. */
@Getter
@Setter
public class DevVersionUpdateRep extends Cls0723BaseRepCommand {
    private ValueBean Value;

    public static class ValueBean {
    }
}
