/*
 * Holds two helpers. openLauncher starts whatever answers the home intent. saveWallpaper writes a
 * bitmap as wallpaper.png into the app's private files directory, replacing any earlier file.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {

    public static void openLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets a context that is not an activity start the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void saveWallpaper(Context context, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "wallpaper.png"))) {
            // PNG is lossless, so the quality value has no effect; try-with-resources closes the
            // stream even if writing throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
