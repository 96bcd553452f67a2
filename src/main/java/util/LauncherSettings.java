/*
 * Reports whether ads should be preloaded, from the "preload_ads" flag, which counts as true while
 * unset.
 */
package util;

import common.BasePreferences;

public class LauncherSettings {

    private static final LauncherSettings INSTANCE = new LauncherSettings();

    public static LauncherSettings getInstance() {
        return INSTANCE;
    }

    public boolean shouldPreloadAds() {
        return BasePreferences.getInstance().getBoolean("preload_ads", true);
    }
}
