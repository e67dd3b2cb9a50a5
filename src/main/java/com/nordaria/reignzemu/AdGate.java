/*
 * Every caller gets false, so every ad slot in the app stays hidden.
 */
package com.nordaria.reignzemu;

/**
 * Says whether ads are shown. Ads are a service that is not rebuilt here and no ads library is a
 * dependency, so ads are always off.
 */
public class AdGate {

    public static boolean isAdEnabled() {
        return false;
    }
}
