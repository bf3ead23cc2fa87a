// Stand-in for the AppBrain ad SDK (stubs/): no network is reached; a shown ad is done at once.
package com.appbrain;

import android.content.Context;

import standin.StandInAd;

public class InterstitialBuilder extends StandInAd {
    private Runnable onDone;

    private InterstitialBuilder() {
        super("AppBrain");
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public void preload(Context context) {
        loadAd();
    }

    public boolean show(Context context) {
        if (!showAd())
            return false;
        if (onDone != null)
            onDone.run();
        return true;
    }
}
