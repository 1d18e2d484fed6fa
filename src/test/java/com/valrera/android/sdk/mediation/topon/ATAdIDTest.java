/*
 * Checks ATAdID.getAdID lookups: for full and reward video the entry for the current channel wins,
 * other kinds give fixed IDs, and an unknown kind gives null.
 */
package com.valrera.android.sdk.mediation.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valrera.android.sdk.utils.ChannelTools;

import org.junit.Test;

public class ATAdIDTest {

    @Test
    public void channelIdElseDefaultElseNull() {
        String channel = ChannelTools.getChannel();
        ATAdID.hashMapFull.put(channel, "full-of-channel");
        ATAdID.hashMapReward.put(channel, "reward-of-channel");
        assertEquals("full-of-channel", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("reward-of-channel", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        assertEquals("b634f9b4dd5c70", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));

        // A null entry and a removed entry both fall back to the fixed ID. The maps are static, so
        // these changes outlast this test.
        ATAdID.hashMapFull.put(channel, null);
        ATAdID.hashMapReward.remove(channel);
        assertEquals("b634f9b4d4c5d5", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("b634f9b4c1b252", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        assertNull(ATAdID.getAdID("splash"));
    }
}
