/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: there are no ads
 * to fetch, so a load reports loaded on the main thread and a show reports opened, then closed.
 * No network. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
