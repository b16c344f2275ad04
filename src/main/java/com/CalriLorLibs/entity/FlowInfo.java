/*
 * Data-plan record; Lombok generates a getter and a setter for every private field.
 */
package com.CalriLorLibs.entity;

import lombok.Getter;
import lombok.Setter;

/** A 4G device's data plan: MB left (text) and the plan's end (seconds since 1970). */
@Getter
@Setter
public class FlowInfo {
    private String uid;
    private String icc_id;
    private String surplus_flow;
    private long gmt_expiry;
}
