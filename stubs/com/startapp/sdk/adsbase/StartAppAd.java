// Stand-in for the StartApp ad SDK (stubs/): no network is reached.
package com.startapp.sdk.adsbase;

import android.content.Context;

import standin.StandInAd;

public class StartAppAd extends StandInAd {
    public StartAppAd(Context context) {
        super("StartApp");
    }
}
