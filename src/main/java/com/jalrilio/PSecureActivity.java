/*
 * Sets a pattern drawn by tapping nine numbered buttons, stored in default shared preferences
 * under PATTERN as a string of digits. If a pattern is already saved, it must first be drawn
 * correctly; a new one of at least four dots must then be drawn twice alike before it is saved and
 * the screen closes. Taps build up in drawn until OK is pressed, checked and first record the
 * stage reached, and ask sets the prompt from them after each step.
 */
package com.jalrilio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Sets the pattern on nine dots; a saved one is asked for first, a new one drawn twice.
 */
public class PSecureActivity extends Activity {
    public static final String PATTERN = "pattern";

    private SharedPreferences preferences;
    private TextView prompt;
    /**
     * Digits of the tapped buttons in tap order, each at most once; taps 1,2,3,3,6,5 give "12365".
     */
    private String drawn = "";
    /**
     * First entry of the new pattern; null until a long enough one is drawn, and null again after
     * a mismatch.
     */
    private String first;
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        prompt = findViewById(R.id.prompt);
        GridLayout dots = findViewById(R.id.dots);
        for (int i = 1; i <= 9; i++) {
            final String dot = String.valueOf(i);
            Button button = new Button(this);
            button.setText(dot);
            button.setOnClickListener(v -> {
                // A repeated tap is ignored, so the length counts distinct dots and never exceeds
                // nine.
                if (!drawn.contains(dot))
                    drawn += dot;
            });
            dots.addView(button);
        }
        findViewById(R.id.ok).setOnClickListener(v -> onDrawn());
        // With nothing saved the check step is skipped; otherwise the saved pattern must be
        // matched before a new one is taken.
        checked = !preferences.contains(PATTERN);
        ask();
    }

    private void onDrawn() {
        // Cleared before checking, so every OK press starts the next drawing empty, whatever the
        // outcome.
        String pattern = drawn;
        drawn = "";
        if (!checked) {
            checked = pattern.equals(preferences.getString(PATTERN, null));
            if (!checked)
                say(R.string.wrong_pattern);
        } else if (first == null) {
            // "123" is three dots and is refused; "1234" becomes the first entry.
            if (pattern.length() < 4)
                say(R.string.too_short);
            else
                first = pattern;
        } else if (!pattern.equals(first)) {
            // The user must draw the new pattern again from the start, not only the confirmation.
            first = null;
            say(R.string.mismatch);
        } else {
            preferences.edit().putString(PATTERN, pattern).apply();
            say(R.string.saved);
            finish();
            return;
        }
        ask();
    }

    private void ask() {
        // Prompts run from current pattern, to new pattern, to confirmation.
        prompt.setText(!checked ? R.string.draw_current : first == null ? R.string.draw_new : R.string.draw_confirm);
    }

    private void say(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
