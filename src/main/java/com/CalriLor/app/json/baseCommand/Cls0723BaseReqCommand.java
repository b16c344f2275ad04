/*
 * Request command shape: Operation and Request_Type with a payload of type T in Value, and no
 * Result. Text and bytes come from Cls0723BaseCommandModel.
 */
package com.CalriLor.app.json.baseCommand;

public class Cls0723BaseReqCommand<T>  extends Cls0723BaseCommandModel{

    private int Operation;
    private int Request_Type;
    private T Value;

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

    public T getValue() {
        return Value;
    }

    public void setValue(T Value) {
        this.Value = Value;
    }

}
