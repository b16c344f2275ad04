/*
 * Public fields named exactly as the request's JSON keys, so they serialize without renaming.
 */
package com.CalriLor.app.json;

/** Asks the cloud (/oss/event/get) for a device channel's alarm clips between two times. */
public class Cls0723QueryFileRequest {
    public String uid;
    public int channel;
    public String start_time;
    public String end_time;
    public int page_no;
    public int page_size;
    public int is_url;
    public int is_user;
}
