/*
 * Carries one queried record, whose attributes need a second JSON parse.
 */
package com.CalriLorLibs.play;

/** One record of the cloud's /iot/uid/reg/query answer; attr is a JSON object as text. */
public class QueryUidInfo {
    public String attr;
}
