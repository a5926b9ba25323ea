/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: there are no ads
 * to fetch, so a load reports loaded on the main thread and a show reports opened, then closed.
 * No network. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** No ad server to register the app id with. */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
