/*
 * Holds fixed ad placement ids for one mediation SDK and exposes four of them through static
 * getters that return the constants unchanged. The two public maps start empty, and no method in
 * this class reads them.
 */
package com.valrera.android.sdk.mediation.msdk;

import java.util.HashMap;

public class GMAdID {

    //开屏
    public static final String SPLASH = "102162079";

    public static final String ADKEY = "YOUR_APP_KEY";

    private static final String BANNER_PLACEMENTID = "";//banner广告位id

    private static final String INTERSTITIAL_PLACEMENTID = "102162077";//插屏广告位id

    private static final String FULL_PLACEMENTID = "102162875";//全屏广告位id

    private static final String REWARD_PLACEMENTID = "102162078";//激励广告位id

    private static final String REWARD_PLACEMENTID2 = "102161989";//激励广告位id

    private static final String NATIVE_PLACEMENTID = "";//原生广告位id

    public static HashMap<String, String> hashMapFull = new HashMap<>();

    public static HashMap<String, String> hashMapReward = new HashMap<>();

    public static final String FULL_VIDEO = "full_video";

    public static final String BANNER_AD = "banner";

    public static final String REWARD_VIDEO = "reward_video";

    public static final String INTERSTITIAL = "interstitial";

    public static final String NATIVE_AD = "native";

    /**
     * Has an empty body, so calling it changes no state and needs no particular order relative to
     * the getters.
     */
    public static void init() {
    }

    public static String getFullAdId() {
        return FULL_PLACEMENTID;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    /**
     * Two reward placements are kept, and getRewardAdId and getReward2AdId each return their own
     * constant, so callers choose between them.
     */
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

}
