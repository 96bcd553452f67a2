/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context, such
 * as BasePreferences, can reach it; getInstance returns null before onCreate.
 */
package com.ralrefen.openlauncher;

public class Application extends android.app.Application {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Both sizes are in raw pixels from the current display metrics.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
