/*
 * Covers PermissionActivity's steps. It tests the overlay step and the screen's return once
 * overlays are granted, and the notification-access step with its fade-in, recheck and skip. It
 * also tests the finished first setup, which sets the wallpaper and opens home. Each test sets the
 * permission state through Robolectric shadows before building the screen, and assertShows checks
 * the expected texts and icon color.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.AppHost;
import com.ralrefen.openlauncher.NotificationListener;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void overlayStepShowsDrawTextsAndAGrantBringsTheScreenBack() {
        // Registers a settings activity that answers ACTION_MANAGE_OVERLAY_PERMISSION with the
        // default category and a package: URI, so an overlay-settings intent resolves in this
        // test.
        ComponentName settings = new ComponentName("com.android.settings", "OverlaySettings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter overlaySetting = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        overlaySetting.addCategory(Intent.CATEGORY_DEFAULT);
        overlaySetting.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, overlaySetting);

        // A first screen gets one allow click and is destroyed before the screen under test is
        // built; all later checks use the second screen.
        ActivityController<PermissionActivity> closed = Robolectric.buildActivity(PermissionActivity.class).setup();
        closed.get().binding.allow.performClick();
        closed.destroy();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Overlays are not allowed here, so the screen must show the draw texts and the given icon
        // color.
        assertShows(screen, R.string.permision_activity_draw_title, R.string.permision_activity_draw_msg, 0xFFF57C00);
        // The overlay step offers no skip.
        assertEquals(View.GONE, screen.binding.skip.getVisibility());

        // Drops the starts recorded so far, so the next read sees only what these clicks start.
        shadowOf(app).clearNextStartedActivities();
        screen.binding.allow.performClick();
        screen.binding.allow.performClick();
        // After two quick clicks, the first start recorded on the screen must be the overlay
        // settings action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(app).clearNextStartedActivities();

        // Overlays are allowed before the op mode changes, because OverlayPermissionListener
        // ignores any change while canDrawOverlays is false.
        ShadowSettings.setCanDrawOverlays(true);
        // Switching the overlay op to allowed is the change the system makes when the user grants
        // the permission.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one restart is expected: the second read finds the queue empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationStepFadesInItsTextsRechecksAfterAllowAndSkipGoesOn() throws Exception {
        // With overlays already allowed, the screen begins on the notification step.
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The overlay view covers the screen at first; after 2 s of looper time it must be gone
        // and the content fully opaque.
        assertEquals(View.VISIBLE, screen.binding.overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShows(screen, R.string.permision_activity_notification_title, R.string.permision_activity_notification_msg, 0xFF2E7D32);
        // Unlike the overlay step, this step shows skip.
        assertEquals(View.VISIBLE, screen.binding.skip.getVisibility());
        assertEquals(View.GONE, screen.binding.overlay.getVisibility());
        assertEquals(1f, screen.binding.content.getAlpha(), 0f);

        screen.binding.allow.performClick();
        // Allow opens the system's notification-listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds without access must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        grantNotificationAccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Within 1 s of access appearing, the test expects PermissionActivity to be started again,
        // so the screen must recheck access while it waits.
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        screen.binding.skip.performClick();
        // Skip must lead to the home intent; waitForNextStart lets any delayed post or app thread
        // finish first.
        assertTrue(AppHost.waitForNextStart(app).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void allGrantedOnFirstSetupSetsTheWallpaperThenOpensTheLauncherAsLaterStartsDo() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Both permissions are granted before the screen is built, and initial setup has not run
        // yet.
        grantNotificationAccess();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // waitForNextStart runs the looper and any app thread until the home intent appears.
        assertTrue(AppHost.waitForNextStart(app).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
        assertFalse(AppState.getInstance().needsInitialSetup());
        // The wallpaper must be set from the wallpaper_new drawable, and a non-empty
        // wallpaper.png, the file AppUtils.saveWallpaper writes, must exist in the files
        // directory.
        assertTrue(app.getSystemService(WallpaperManager.class).hasResourceWallpaper(R.drawable.wallpaper_new));
        assertTrue(new File(app.getFilesDir(), "wallpaper.png").length() > 0);

        // Revoking overlays after setup must not bring the steps back: a new screen finishes right
        // after setup and opens home.
        ShadowSettings.setCanDrawOverlays(false);
        assertTrue(Robolectric.buildActivity(PermissionActivity.class).setup().get().isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    private void grantNotificationAccess() {
        // Stores the listener's flattened component as the only entry of the secure setting that
        // NotificationAccess.isEnabled reads.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    /**
     * The icon must be a BitmapDrawable, or the cast throws; its top-left pixel is compared with
     * the given ARGB color.
     */
    private static void assertShows(PermissionActivity screen, int title, int message, int iconColor) {
        assertEquals(screen.getString(title), screen.binding.title.getText().toString());
        assertEquals(screen.getString(message), screen.binding.message.getText().toString());
        assertEquals(iconColor, ((BitmapDrawable) screen.binding.icon.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
