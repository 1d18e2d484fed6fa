// Stand-in for the maker's SDK part that tells the store channel the app was packaged for;
// not served. This build has one channel.
package com.valrera.android.sdk.utils;

public class ChannelTools {

    public static final String CHANNEL = "official";

    public static String getChannel() {
        return CHANNEL;
    }
}
