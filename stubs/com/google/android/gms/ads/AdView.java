/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: there are no ads
 * to fetch, so a load reports loaded on the main thread and a show reports opened, then closed.
 * No network. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: the layout's placeholder area, which a load leaves as it is. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
