// Stand-in for the AppBrain ad SDK (stubs/): no network is reached.
package com.appbrain;

import android.content.Context;

public class AppBrain {
    public static void init(Context context) {
    }
}
