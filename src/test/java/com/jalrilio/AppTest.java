/*
 * Robolectric tests that drive HomeActivity, SecureActivity and WallpaperActivity through their
 * views and check results in shadows, toasts, default shared preferences and the log. start runs
 * each activity through its whole lifecycle, and idle runs the tasks posted to the main looper,
 * which ad loads and banner answers wait on. The ads shown are read back from "showed" log lines.
 */
package com.jalrilio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;
import com.jalrilio.common.Images;
import com.jalrilio.pattern.locker.lock.screen.*;
import com.jalrilio.views.AppNextBanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private static <T extends Activity> T start(Class<T> activity) {
        // setup runs create through resume, so home's background is already set when a test reads
        // it.
        return Robolectric.buildActivity(activity).setup().get();
    }

    private static void idle() {
        // Without this, posted tasks such as ad loads setting their loaded flag or a banner's load
        // answer stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeOpensSecureAndWallpaper() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.secure).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // wallpaper intent.
        assertEquals(".SecureActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        home.findViewById(R.id.wallpaper).performClick();
        assertEquals(".WallpaperActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(home.findViewById(R.id.ad_banner).isShown());
    }

    private static String draw(SecureActivity secure, String... patterns) {
        ViewGroup dots = secure.findViewById(R.id.dots);
        for (String pattern : patterns) {
            for (char dot : pattern.toCharArray())
                dots.getChildAt(dot - '1').performClick();
            secure.findViewById(R.id.ok).performClick();
        }
        // Only the latest toast is returned, so a call reports the outcome of its last pattern.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void setsPattern() {
        SecureActivity secure = start(SecureActivity.class);
        // The repeated 3 in "123365" is dropped, giving "12365", which the second entry matches.
        assertEquals("Pattern saved", draw(secure, "123365", "12365"));
        assertTrue(secure.isFinishing());
        assertEquals("12365", preferences.getString(PSecureActivity.PATTERN, null));
    }

    @Test
    public void refusesWrongShortAndMismatchedPatterns() {
        preferences.edit().putString(PSecureActivity.PATTERN, "1234").commit();
        SecureActivity secure = start(SecureActivity.class);
        // "4321" fails against the saved "1234"; then "1234" passes the check silently and "123"
        // is too short; "5678" is kept and "5679" resets it.
        assertEquals("Wrong pattern", draw(secure, "4321"));
        assertEquals("Connect at least 4 dots", draw(secure, "1234", "123"));
        assertEquals("Patterns did not match", draw(secure, "5678", "5679"));
        assertEquals("Draw a new pattern", ((TextView) secure.findViewById(R.id.prompt)).getText().toString());
        assertEquals("1234", preferences.getString(PSecureActivity.PATTERN, null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosesWallpaperThatHomeShows() {
        WallpaperActivity wallpaper = start(WallpaperActivity.class);
        ViewGroup scroll = wallpaper.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getChildAt(7).performClick();
        assertTrue(wallpaper.isFinishing());
        assertEquals(7, preferences.getInt(PWallpaperActivity.WALLPAPER, 0));
        View screen = start(HomeActivity.class).getWindow().getDecorView();
        // Compares top-left pixels of the decoded image and the window background, which needs the
        // native graphics mode set above.
        int color = BitmapFactory.decodeResource(screen.getResources(), Images.images[7]).getPixel(0, 0);
        assertEquals(color, ((BitmapDrawable) screen.getBackground()).getBitmap().getPixel(0, 0));
    }

    private static String shownAds() {
        String shown = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.startsWith("showed "))
                shown += item.msg.substring(7) + " ";
        return shown;
    }

    @Test
    public void adsRotateOverTheNetworks() {
        HomeActivity home = start(HomeActivity.class);
        for (int i = 0; i < 5; i++) {
            AdContainer.showAd(home);
            idle();
        }
        // Five calls, each followed by idle, expect these five names in call order.
        assertEquals("StartAppAd RewardedVideo Interstitial RewardedVideo InterstitialBuilder ", shownAds());
    }

    @Test
    public void adsFallThroughAndShouldShowAdWaitsFiveCalls() {
        HomeActivity home = start(HomeActivity.class);
        for (int i = 0; i < 3; i++) {
            AdContainer.init(home);
            AdContainer.showAd(home); // no idle: the network just shown has no ad ready again
        }
        assertEquals("StartAppAd RewardedVideo InterstitialBuilder ", shownAds());
        for (int i = 0; i < 6; i++)
            AdContainer.shouldShowAd(home); // the sixth finds no ad ready
        idle();
        for (int i = 0; i < 6; i++)
            AdContainer.shouldShowAd(home); // the first shows; the count starts again
        idle();
        assertEquals("StartAppAd RewardedVideo InterstitialBuilder Interstitial ", shownAds());
    }

    private void network(NetworkInfo.State state) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Replaces any earlier networks, so the active network info carries only the given state,
        // which isConnected follows.
        connectivity.clearAllNetworks();
        connectivity.addNetwork(ShadowNetwork.newInstance(0), null);
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void bannerHidesOnLoadErrorAndLoadsAgainOnlyWithNetwork() {
        // A null context counts as no network.
        assertFalse(AppNextBanner.isNetworkAvailable(null));
        network(NetworkInfo.State.DISCONNECTED);
        HomeActivity home = start(HomeActivity.class);
        AppNextBanner banner = home.findViewById(R.id.banner);
        View ad = home.findViewById(R.id.ad_banner);
        assertEquals(View.GONE, ad.getVisibility());
        banner.reload();
        // With no network, neither a reload nor a visible display hint brings the ad back.
        banner.dispatchDisplayHint(View.VISIBLE);
        assertEquals(View.GONE, ad.getVisibility());

        network(NetworkInfo.State.CONNECTED);
        banner.reload();
        // Lets the posted load run while the network is connected.
        idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.setVisibility(View.GONE);
        // Once the network is back, a visible display hint is expected to show the hidden ad
        // again.
        banner.dispatchDisplayHint(View.VISIBLE);
        assertEquals(View.VISIBLE, ad.getVisibility());
    }
}
