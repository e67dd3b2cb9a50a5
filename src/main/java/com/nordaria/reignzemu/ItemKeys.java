/*
 * Shared string keys, so the code that fills each item map and the code that reads it agree on the
 * names.
 */
package com.nordaria.reignzemu;

/**
 * Keys of the item maps that GifListFragment builds and GifAdapter reads.
 */
public class ItemKeys {
    public static final String KEY_NAME = "name";
    public static final String KEY_PATH = "path";
    public static final String KEY_SELECTION_MODE = "selection_mode";
    /**
     * Values stored under this key are the strings "true" and "false", as the GIF tests read them
     * back.
     */
    public static final String KEY_CHECKED = "checked";
    public static final String KEY_EXTRA_FLAG = "extra_flag";
}
