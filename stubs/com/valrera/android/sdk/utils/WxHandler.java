// Stand-in for the maker's SDK sign-in handler; not served.
package com.valrera.android.sdk.utils;

public class WxHandler {

    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String msg);
    }
}
