/*
 * Builds in code a scrolling vertical list with one image view per Images.images entry, each 200
 * pixels high. Tapping an image stores its array index in default shared preferences under
 * WALLPAPER and closes the screen, so the home screen shows it on its next resume.
 */
package com.jalrilio;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalrilio.common.Images;

/**
 * Lists the images; tapping one saves its index as the wallpaper.
 */
public class PWallpaperActivity extends Activity {
    public static final String WALLPAPER = "wallpaper";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < Images.images.length; i++) {
            // The lambda needs an effectively final copy; this array position is the value home
            // reads back.
            final int index = i;
            ImageView image = new ImageView(this);
            image.setImageResource(Images.images[i]);
            image.setOnClickListener(v -> {
                // apply updates the in-memory preferences at once, so home's onResume after finish
                // already sees the new index.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(WALLPAPER, index).apply();
                finish();
            });
            list.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, 200);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
