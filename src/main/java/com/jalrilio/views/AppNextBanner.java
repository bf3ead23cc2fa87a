/*
 * A FrameLayout that inflates an ad layout and drives the Appnext banner inside it. Every
 * constructor sets the banner's size and placement once. Loading happens when the view is attached
 * to a window, when it becomes visible while a network is present, or when reload() is called.
 * Each load shows the banner and hides it again if the request fails. isNetworkAvailable() is a
 * static helper that reports whether any network is connected.
 */
package com.jalrilio.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.jalrilio.AdContainer;
import com.jalrilio.R;

public class AppNextBanner extends FrameLayout {
    /**
     * This four-argument FrameLayout constructor exists only on API 21 and later.
     */
    public AppNextBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public AppNextBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AppNextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppNextBanner(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The banner is looked up by id in the inflated layout. If it is missing or is not a
        // BannerView, nothing is configured here and later loads do nothing.
        inflate(getContext(), R.layout.layout_ad, this);
        View view = findViewById(R.id.ad_banner);

        if (view != null && view instanceof BannerView) {
            BannerView banner = (BannerView) view;
            banner.setBannerSize(BannerSize.BANNER);
            banner.setPlacementId(AdContainer.APPNEXT_PLACENTMENT);
        }
    }

    public void loadNextAd() {
        View view = findViewById(R.id.ad_banner);

        if (view != null && view instanceof BannerView) {
            final BannerView banner = (BannerView) view;
            // The banner is made visible before loading because the error listener hides it, so a
            // later call brings it back after a failure. Every call replaces the listener.
            banner.setVisibility(VISIBLE);
            BannerAdRequest bannerRequest = new BannerAdRequest();
            banner.loadAd(bannerRequest);

            banner.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                    banner.setVisibility(GONE);
                }
            });
        }
    }

    public void reload() {
        // Unlike onAttachedToWindow, this skips the request entirely when no network is connected.
        if (AppNextBanner.isNetworkAvailable(getContext())) {
            loadNextAd();
        }
    }

    @Override
    protected void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
        // Logs every hint at error level under the tag onDisplayHint.
        Log.e("onDisplayHint", "" + hint);
        if (hint == VISIBLE && AppNextBanner.isNetworkAvailable(getContext())) {
            // isInEditMode is true in the layout editor preview, where no ad is requested.
            if (!isInEditMode()) {
                loadNextAd();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads on every attach with no network check, so re-adding the view starts a new request.
        if (!isInEditMode()) {
            loadNextAd();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reports no network instead of throwing.
        if (context == null) return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 21 and later, each network from getAllNetworks is checked and the method returns
        // true at the first CONNECTED one. Older versions scan getAllNetworkInfo instead. An empty
        // list falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Network[] networks = connectivityManager.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivityManager.getNetworkInfo(mNetwork);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }

        } else {
            if (connectivityManager != null) {
                //noinspection deprecation
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
