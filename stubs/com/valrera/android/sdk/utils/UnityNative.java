// Stand-in for the maker's SDK store of the signed-in WeChat user; not served. It holds the user
// that XSBusiSdk.wxBind bound, for this run of the app.
package com.valrera.android.sdk.utils;

public class UnityNative {

    private static String userWxName;
    private static String userWxAvatar;

    public static void setUser(String name, String avatar) {
        userWxName = name;
        userWxAvatar = avatar;
    }

    public static boolean hasRegister() {
        return userWxName != null;
    }

    public static String getUserWxName() {
        return userWxName;
    }

    public static String getUserWxAvatar() {
        return userWxAvatar;
    }
}
