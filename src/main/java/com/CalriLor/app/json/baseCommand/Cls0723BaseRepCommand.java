/*
 * Reply command shape: Operation and Request_Type plus a Result int, with JSON text and byte
 * encoding inherited from Cls0723BaseCommandModel. All three fields read 0 until set.
 */
package com.CalriLor.app.json.baseCommand;

public class Cls0723BaseRepCommand extends Cls0723BaseCommandModel{

    private int Operation;
    private int Request_Type;
    private int Result;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }
}
