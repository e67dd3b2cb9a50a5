/*
 * Hides the banner layout it is given whenever ads are off, which is always, because AdGate
 * returns false.
 */
package com.nordaria.reignzemu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills a screen's banner slot. While AdGate says ads are off, the slot is hidden.
 */
public class BannerHelper {

    public static void loadBanner(int index, LinearLayout layout, Context context) {
        // When ads are on, the slot is left exactly as it is, and nothing is loaded into it.
        if (!AdGate.isAdEnabled()) {
            layout.setVisibility(View.GONE);
        }
    }
}
