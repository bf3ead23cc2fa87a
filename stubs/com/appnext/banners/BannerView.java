// Stand-in for the AppNext ad SDK (stubs/): no network is reached; a loaded banner is a grey strip.
package com.appnext.banners;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerSize(BannerSize size) {
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    // Answers a moment later, to the listener set by then.
    public void loadAd(BannerAdRequest request) {
        post(() -> {
            NetworkInfo info = getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (info != null && info.isConnected())
                setBackgroundColor(Color.GRAY);
            else if (listener != null)
                listener.onError(new AppnextError());
        });
    }
}
