/*
 * The concrete secure screen for this package; it inherits all of its behaviour.
 */
package com.jalrilio.pattern.locker.lock.screen;

import com.jalrilio.PSecureActivity;

public class SecureActivity extends PSecureActivity {
}
