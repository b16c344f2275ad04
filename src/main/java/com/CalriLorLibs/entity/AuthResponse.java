/*
 * Holds the sign-in reply's upload storage settings in the nested OssCfg: endpoint, platform id
 * and bucket.
 */
package com.CalriLorLibs.entity;

/** The cloud's sign-in answer; oss_cfg tells where the app uploads files. */
public class AuthResponse {
    public OssCfg oss_cfg;

    public static class OssCfg {
        public String end_point;
        public String platform_id;
        public String bucket;
    }
}
