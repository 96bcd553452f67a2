/*
 * Drives the app the way a device would. Each loop turn resolves an intent to one of the app's
 * activities, builds it through resume, waits through waitForNextStart for the next started
 * intent, and then prints the screen's visible texts. Other tests reuse waitForNextStart to let
 * delayed posts and app threads finish before they check results. The run ends when nothing more
 * starts or an intent leaves the app.
 */
package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part (run with mvn -q test -Dtest=AppHost): starts the manifest's launcher activity,
 * then each activity that the app asks for, printing what each screen shows, until the app waits
 * for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Restricting resolution to the app's package makes the first turn land on the app's own
        // launcher activity rather than another installed one.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        while (intent != null) {
            // Later intents name a component inside the app, so resolving them returns that same
            // activity; the check below stops before an implicit or foreign intent reaches this
            // point.
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // The started intent is passed on, so extras such as the splash flag reach the new
            // activity.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + info.name);
            intent = waitForNextStart(app);
            // Printed after the wait, so texts that show up after delays or fades appear as they
            // stood when the app moved on or went quiet.
            print(activity.getWindow().getDecorView());
            // An intent with no component, such as the home intent from AppUtils.openLauncher, or
            // one naming another package ends the run here.
            if (intent != null && (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("== the app hands on to the system: " + intent);
                return;
            }
        }
        System.out.println("== the app waits for the user");
    }

    /** Lets the main looper and the app's own threads run until the app starts an activity or goes idle. */
    public static Intent waitForNextStart(android.app.Application app) throws InterruptedException {
        // quiet counts rounds in a row with no start and no app thread running; 100 such rounds of
        // 100 ms each give up after 10 s of looper time and return null.
        for (int quiet = 0; quiet < 100; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (appThreadRunning()) {
                // A busy app thread resets the count and lets real time pass, since idling the
                // looper's clock does not advance that thread.
                quiet = 0;
                Thread.sleep(50);
            }
        }
        return null;
    }

    private static boolean appThreadRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The test thread itself is skipped, because its stack always holds frames of this
            // class, which is under the same prefix.
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                // A thread counts if any frame anywhere in its stack belongs to a class under
                // com.ralrefen.
                if (frame.getClassName().startsWith("com.ralrefen.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so this check comes before both
        // printing and recursion.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
