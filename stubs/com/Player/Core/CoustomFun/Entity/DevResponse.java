/*
 * Stand-in for the vendor SDK's answer to a custom command: ret is -1 when the device could not
 * be reached, else 0; responseJson is the device's JSON reply.
 */
package com.Player.Core.CoustomFun.Entity;

public class DevResponse {
    public int ret;
    public String responseJson;

    public DevResponse(int ret, String responseJson) {
        this.ret = ret;
        this.responseJson = responseJson;
    }
}
