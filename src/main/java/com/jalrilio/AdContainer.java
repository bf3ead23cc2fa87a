/*
 * Rotates full-screen ads across three ad networks through one eagerly created singleton. init()
 * loads each network's ads once, and the static counters then choose which network showAds() tries
 * on each call, falling back to the others when that one has nothing ready. Each show helper
 * reloads its ad right after showing it, so the next turn of the rotation has one ready.
 * shouldShowAd() throttles callers so that a real attempt happens only after several calls.
 */
package com.jalrilio;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdContainer {
    private InterstitialBuilder interstitialBuilder;
    private StartAppAd startAppAd;

    private static AdContainer _instance = new AdContainer();
    public static int MAX = 2;
    private static int index = 0;
    private static int showAdIndex = 0;

    static {
        // On API 21 and later the rotation has five slots instead of two, which leaves room for
        // the Appnext slot; init() later resets index to 0.
        if (Build.VERSION.SDK_INT >= 21) {
            MAX = 5;
            index = 2;
        }
    }

    public static final String APPNEXT_PLACENTMENT = BuildConfig.APPNEXT_PLACENTMENT;
    private Interstitial interstitial;
    private RewardedVideo rewardedVideo  ;
    public static final String STARTAPPID = BuildConfig.STARTAPPID;

    private AdContainer() {
    }

    /**
     * The startAppAd check makes repeat calls do nothing, so ads load only once even if init()
     * runs from several activities. The done callback preloads the next AppBrain interstitial
     * after each one finishes.
     */
    private void initApp(Context context) {
        if (startAppAd != null)
            return;
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd();

        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.DEFAULT)
                .setOnDoneCallback(new Runnable() {
                    @Override
                    public void run() {
                        interstitialBuilder.preload(context);
                    }
                });
        interstitialBuilder.preload(context);

        // Appnext objects exist only on API 21 and later; below that they stay null and their show
        // helpers return false.
        if (Build.VERSION.SDK_INT >= 21) {
            interstitial = new Interstitial(context, APPNEXT_PLACENTMENT);
            interstitial.loadAd();

            rewardedVideo = new RewardedVideo(context, APPNEXT_PLACENTMENT);
            rewardedVideo.loadAd();
        }
    }

    public static void init(Activity activity) {
        AppBrain.init(activity);
        // Passing the application context keeps the long-lived singleton from holding a reference
        // to the activity.
        _instance.initApp(activity.getApplicationContext());
        index = 0;
    }

    private static boolean showAds(Activity activity) {
        if (_instance == null)
            return false;

        // A trace with MAX 5 after init(): call 1 sets index to 1 and tries StartApp; call 2 goes
        // to the rewarded video and then AppBrain; call 3 tries the Appnext interstitial; call 4
        // falls to the rewarded video; call 5 gives slot 0, which is AppBrain with no fallback.
        // With MAX 2, slot 3 is never reached.
        index++;

        //AppBrain once every MAX calls
        if (index % MAX == 0) {
            return _instance.showAppBrain(activity);
        } else if (index % MAX == 1) { // StartApp on the call after that
            if (_instance.showStartApp())
                return true;
        }

        //AppNext interstitial when the counter lands on slot 3
        if (index % MAX == 3) {
            if (_instance.showInterstitial())
                return true;
        }

        if (_instance.showRewardView())
            return true;

        return _instance.showAppBrain(activity);
    }

    public static void showAd(Activity activity) {
        if (showAds(activity)) {
            showAdIndex = 0;
        }
    }

    /**
     * The first attempt comes on the sixth call. showAdIndex resets only after an ad actually
     * shows, so after a failed attempt every following call tries again.
     */
    public static void shouldShowAd(Activity activity) {
        showAdIndex++;
        if (showAdIndex > 5) {
            showAd(activity);
        }
    }


    private boolean showStartApp() {
        if (startAppAd != null && startAppAd.showAd()) {
            startAppAd.loadAd();
            return true;
        }
        return false;
    }

    private boolean showRewardView() {
        if(rewardedVideo!=null && rewardedVideo.isAdLoaded()){
            rewardedVideo.showAd();
            rewardedVideo.loadAd();
            return true;
        }
        return false;
    }

    private boolean showInterstitial() {
        if(interstitial!=null && interstitial.isAdLoaded()){
            interstitial.showAd();
            interstitial.loadAd();
            return true;
        }
        return false;
    }

    private boolean showAppBrain(Activity activity) {
        if (interstitialBuilder != null)
            return interstitialBuilder.show(activity);
        return false;
    }
}
