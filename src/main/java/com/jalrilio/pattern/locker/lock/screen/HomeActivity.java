/*
 * Gives the base home activity explicit intents for this package's secure and wallpaper
 * activities, which ties the shared screens to this app's own classes.
 */
package com.jalrilio.pattern.locker.lock.screen;

import android.content.Intent;

import com.jalrilio.PHomeActivity;

public class HomeActivity extends PHomeActivity {

    @Override
    protected Intent getSecureIntent() {
        return new Intent(this, SecureActivity.class);
    }

    @Override
    protected Intent getWallpaperIntent() {
        return new Intent(this, WallpaperActivity.class);
    }
}
