/*
 * Sets up the shared ImageLoader singleton once, when the process starts, with its default
 * configuration. It also builds the display options that callers pass along with each image
 * request.
 */
package com.nordaria.reignzemu;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader that the GIF grid uses for its thumbnails.
 */
public class WhatsAppDataApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the loader is ready before the first
        // thumbnail asks for it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Shows the given drawable while loading, for an empty uri and on failure, and caches in memory.
     */
    public static DisplayImageOptions buildDisplayOptions(int drawableRes) {
        // One drawable covers all three fallback states. Caching is in memory only, since nothing
        // here enables a disk cache.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes)
                .cacheInMemory(true)
                .build();
    }
}
