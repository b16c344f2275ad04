/*
 * Carries where to fetch a clip and what kind of file it is.
 */
package com.CalriLorLibs.play;

/** A clip's presigned address; file_type 1 with file_code 6 is a video the player plays. */
public class QueryVideoUrlResponse {
    public String file_url;
    public int file_type;
    public int file_code;
}
