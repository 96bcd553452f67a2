package android.app.wallpaper;

/**
 * Stand-in for an Android 16 class that the host's (Robolectric's) wallpaper shadow names and
 * android-all 15 lacks; without it every WallpaperManager call fails. The real class wins where it exists.
 */
public class WallpaperDescription {
}
