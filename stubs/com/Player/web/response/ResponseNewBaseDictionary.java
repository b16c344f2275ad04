package com.Player.web.response;

/** Stand-in for the camera vendor SDK's reply type of the cloud HTTP API: its code and data. */
public class ResponseNewBaseDictionary {
    public int code;
    public Object data;
}
