/*
 * Base for command beans: toString renders the subclass's fields through JsonFormatter, and
 * toBytes encodes that text with the platform default charset.
 */
package com.CalriLor.app.json.baseCommand;

import core.json.format.JsonFormatter;

import java.io.Serializable;

public class Cls0723BaseCommandModel implements Serializable {
    public byte[] toBytes() {
        return toString().getBytes();
    }

    @Override
    public String toString() {
        return new JsonFormatter().withDefaults().prettyPrint().toJson(this);
    }
}
