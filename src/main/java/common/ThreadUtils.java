/*
 * Runs each runnable on its own new thread and returns at once.
 */
package common;

public class ThreadUtils {

    public static void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }
}
