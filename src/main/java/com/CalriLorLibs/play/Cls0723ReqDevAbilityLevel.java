package com.CalriLorLibs.play;

import com.CalriLor.app.json.baseCommand.Cls0723BaseReqCommand;

/** The query of a device's abilities (operation 109, Request_Type 0); the answer is Cls0723DevAbilityLevel. */
public class Cls0723ReqDevAbilityLevel extends Cls0723BaseReqCommand<Object> {
}
