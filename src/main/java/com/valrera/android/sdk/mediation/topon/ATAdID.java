/*
 * Resolves ad placement ids for another mediation SDK and lets each distribution channel override
 * the default id for each ad type. getAdID reads the current channel from ChannelTools and picks
 * one of five maps by the ad-type string. It returns that map's entry for the channel, or the
 * built-in constant when there is none. The maps are public, static and shared, so the entries
 * present at lookup time decide the result, while the getters at the end skip the channel lookup
 * entirely.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {

    public static final String APPID = "YOUR_TOPON_APP_ID";

    public static final String APP_SECRET = "YOUR_TOPON_APP_SECRET";

    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";//banner广告位id

    private static final String INTERSTITIAL_PLACEMENTID = "b634f9b4dd5c70";//插屏广告位id

    private static final String FULL_PLACEMENTID = "b634f9b4d4c5d5";//全屏广告位id

    private static final String REWARD_PLACEMENTID = "b634f9b4c1b252";//激励广告位id

    private static final String REWARD_PLACEMENTID2 = "b634f9b4ca69d2";//激励广告位id

    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";//原生广告位id

    /**
     * Each per-type map goes from channel name to placement id; they start empty, so until filled
     * every getAdID call returns a default.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();

    public static HashMap<String, String> hashMapReward = new HashMap<>();

    public static HashMap<String, String> hashMapInterstitial = new HashMap<>();

    public static HashMap<String, String> hashMapNative = new HashMap<>();

    public static HashMap<String, String> hashMapBanner = new HashMap<>();

    // Channel-specific id if one is registered, otherwise the default placement id
    public static String getAdID(String adType) {
        // The channel is read on each call rather than cached here.
        String channel = ChannelTools.getChannel();
        // adType must not be null, since equals is called on it; matching is exact and
        // case-sensitive.
        if (adType.equals(FULL_VIDEO)) {
            // A missing key and a key mapped to null both give null, so either falls back; with
            // channel "x" absent from hashMapFull, the full-video result is FULL_PLACEMENTID.
            if (hashMapFull.get(channel) == null) {
                return FULL_PLACEMENTID;
            } else {
                return hashMapFull.get(channel);
            }
        }

        if (adType.equals(REWARD_VIDEO)) {
            if (hashMapReward.get(channel) == null) {
                return REWARD_PLACEMENTID;
            } else {
                return hashMapReward.get(channel);
            }
        }
        if (adType.equals(INTERSTITIAL)) {
            if (hashMapInterstitial.get(channel) == null) {
                return INTERSTITIAL_PLACEMENTID;
            } else {
                return hashMapInterstitial.get(channel);
            }
        }
        if (adType.equals(NATIVE_AD)) {
            if (hashMapNative.get(channel) == null) {
                return NATIVE_PLACEMENTID;
            } else {
                return hashMapNative.get(channel);
            }
        }
        if (adType.equals(BANNER_AD)) {
            if (hashMapBanner.get(channel) == null) {
                return BANNER_PLACEMENTID;
            } else {
                return hashMapBanner.get(channel);
            }
        }

        // Any other type string, such as "splash", matches no branch and yields null, so callers
        // must check the result.
        return null;
    }

    public static final String FULL_VIDEO = "full_video";
    public static final String BANNER_AD = "banner";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String INTERSTITIAL = "interstitial";
    public static final String NATIVE_AD = "native";
    /**
     * The splash id has no channel map and no branch in getAdID, so channels cannot override it
     * there.
     */
    public static final String SPLASH_PLACEMENTID = "b634f9b4e8040e";

    public static void init() {
    }

    /**
     * Returns the default directly, ignoring any channel entry in hashMapInterstitial.
     */
    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

}
