// Stand-in for the maker's SDK and its WeChat sign-in service; not served. There is no WeChat on
// this machine, so wxBind reports an error, unless a test's own call to bindUserForTest gave it a
// user to bind.
package com.valrera.android.xsbusi;

import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.WxHandler;

public class XSBusiSdk {

    private static String[] testUser;

    /** For tests only: the next wxBind binds this user. */
    public static void bindUserForTest(String name, String avatar) {
        testUser = new String[]{name, avatar};
    }

    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        if (testUser == null) {
            callback.onWxBindError("WeChat is not installed on this device");
            return;
        }
        UnityNative.setUser(testUser[0], testUser[1]);
        callback.onWxBindSuccess();
    }
}
