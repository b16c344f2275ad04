package com.CalriLor.app.json;

import com.CalriLor.app.json.baseCommand.Cls0723BaseRepCommand;

/** A device's reply to a channel's alarm command (operation 112): Result 1 when it took it. */
public class Cls0723ChannelInfoRep extends Cls0723BaseRepCommand {
}
