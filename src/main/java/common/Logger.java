/*
 * Sends debug, error and exception messages to the Android log under the single tag "Launcher".
 */
package common;

import android.util.Log;

public class Logger {

    private static final String TAG = "Launcher";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String where, Exception e) {
        // Passing the exception also logs its stack trace.
        Log.e(TAG, where, e);
    }
}
