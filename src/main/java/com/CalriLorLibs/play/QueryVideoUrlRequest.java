/*
 * Names the alarm event by its id and the kind of address wanted.
 */
package com.CalriLorLibs.play;

/** Asks the cloud (/oss/file/getevent) for the address of an alarm clip. */
public class QueryVideoUrlRequest {
    public String event_id;
    public int url_type;
}
