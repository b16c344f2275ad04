// Stand-in for the camera vendor SDK: the signed-in user, as the SDK keeps it for the app.
package com.Player.web.response;

import android.content.Context;

public class UserInfo {
    private static UserInfo current;
    public String user_name;
    public String full_name;
    public boolean share_disabled;

    public static void setUserInfo(Context context, UserInfo info) {
        current = info;
    }

    public static UserInfo getUserInfo(Context context) {
        return current;
    }

    public String getFullName() {
        return full_name;
    }
}
