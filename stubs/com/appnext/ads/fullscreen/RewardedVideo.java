// Stand-in for the AppNext ad SDK (stubs/): no network is reached.
package com.appnext.ads.fullscreen;

import android.content.Context;

import standin.StandInAd;

public class RewardedVideo extends StandInAd {
    public RewardedVideo(Context context, String placementId) {
        super("AppNext");
    }
}
