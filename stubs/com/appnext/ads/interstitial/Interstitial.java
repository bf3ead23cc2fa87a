// Stand-in for the AppNext ad SDK (stubs/): no network is reached.
package com.appnext.ads.interstitial;

import android.content.Context;

import standin.StandInAd;

public class Interstitial extends StandInAd {
    public Interstitial(Context context, String placementId) {
        super("AppNext");
    }
}
