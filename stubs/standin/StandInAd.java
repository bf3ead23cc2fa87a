// Stand-in (stubs/): an ad of the ad network stand-ins, ready a moment after loading; no network is reached.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StandInAd {
    private final String network;
    private boolean loaded;

    protected StandInAd(String network) {
        this.network = network;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean showAd() {
        if (!loaded)
            return false;
        loaded = false;
        Log.i(network, "showed " + getClass().getSimpleName());
        return true;
    }
}
