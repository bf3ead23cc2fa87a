/*
 * The concrete wallpaper screen for this package; it inherits all of its behaviour from the base
 * class.
 */
package com.jalrilio.pattern.locker.lock.screen;

import com.jalrilio.PWallpaperActivity;

public class WallpaperActivity extends PWallpaperActivity {
}
