/*
 * Declares only the abstract show method, while the library class also loads ads through a static
 * load method.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for the ads library's full-screen ad, which no registry here serves. It holds only the
 * member that the app calls. Ads are not rebuilt here, so nothing creates one and every screen
 * takes its branch without an interstitial.
 */
public abstract class InterstitialAd {

    public abstract void show(Activity activity);
}
