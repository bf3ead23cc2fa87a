/*
 * Shows a home screen whose two buttons start the intents a subclass supplies through the abstract
 * getters, with AdContainer.shouldShowAd called before each start. On every resume the window
 * background is set to the Images.images entry whose index is stored in default shared preferences
 * under the wallpaper key.
 */
package com.jalrilio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jalrilio.common.Images;

/**
 * Opens the Secure and Wallpaper screens that the subclass names, over the chosen wallpaper.
 */
public abstract class PHomeActivity extends Activity {

    /**
     * Called on each tap rather than once, so the subclass may build a new intent every time.
     */
    protected abstract Intent getSecureIntent();

    protected abstract Intent getWallpaperIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AdContainer.init(this);
        findViewById(R.id.secure).setOnClickListener(v -> open(getSecureIntent()));
        findViewById(R.id.wallpaper).setOnClickListener(v -> open(getWallpaperIntent()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume so a choice made in the wallpaper screen shows on return; 0 picks the
        // first image until one is saved, and an index outside Images.images throws.
        int index = PreferenceManager.getDefaultSharedPreferences(this).getInt(PWallpaperActivity.WALLPAPER, 0);
        getWindow().setBackgroundDrawableResource(Images.images[index]);
    }

    private void open(Intent intent) {
        AdContainer.shouldShowAd(this);
        startActivity(intent);
    }
}
