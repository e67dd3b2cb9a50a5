/*
 * Reads colorPrimaryDark from the activity's theme and paints the status bar with it.
 */
package com.nordaria.reignzemu;

import android.app.Activity;
import android.util.TypedValue;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

/**
 * Applies the app theme's colours to a screen's window: the status bar takes colorPrimaryDark.
 */
public class ThemeHelper {

    public void apply(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a reference to a colour resource is followed to its value. If the
        // theme lacks the attribute, the bar keeps its current colour.
        if (activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true)) {
            activity.getWindow().setStatusBarColor(value.data);
        }
    }
}
