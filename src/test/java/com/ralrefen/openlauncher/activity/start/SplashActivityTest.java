/*
 * Tests SplashActivity's launch and routing. A plain launch shows the loading text and then opens
 * onboarding once waitForNextStart lets the app run. A launch with the premium action shows a
 * welcome toast, stores premium and routes after 3 s. With the steps completed one by one, the
 * splash sends the user to onboarding, then to the language screen in splash mode, then to
 * permissions.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.AppHost;
import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.BasePreferences;
import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchShowsLoadingThenOpensOnboardingOnceTheAdWaitRunsOut() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals("Launcher is loading…", ((TextView) splash.findViewById(R.id.tvLoading)).getText().toString());
        // Right after setup, nothing has started and no toast shows, and a plain launch does not
        // mark premium.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(BasePreferences.getInstance().isPremium());

        // A fresh state needs onboarding, so that is the first route, reached once the looper and
        // app threads have run.
        assertEquals(OnboardingActivity.class.getName(), AppHost.waitForNextStart(app).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void premiumStartWelcomesStoresPremiumAndRoutesAfterThreeSeconds() {
        // Starting with this action must show the pre_welcom toast and store premium at once.
        Robolectric.buildActivity(SplashActivity.class, new Intent("com.os.premium.CHECK")).setup();
        assertEquals(app.getString(R.string.pre_welcom), ShadowToast.getTextOfLatestToast());
        assertTrue(BasePreferences.getInstance().isPremium());

        // Nothing at 2.9 s and onboarding at 3.0 s: the route fires 3 s after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routesToLanguageThenPermissionsAsEachStepIsDone() {
        // Premium is stored directly, so the splash takes the 3 s route that startPremiumSplash
        // idles through.
        BasePreferences.getInstance().putBoolean("pre_version", true);
        AppState.getInstance().setOnboardingDone();
        Intent next = startPremiumSplash();
        // With onboarding done but no language, the splash opens the language screen in splash
        // mode.
        assertEquals(SettingsLanguage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));

        AppState.getInstance().setLanguage("en");
        // Once a language is stored, the splash goes on to permissions.
        assertEquals(PermissionActivity.class.getName(), startPremiumSplash().getComponent().getClassName());
    }

    private Intent startPremiumSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds cover the premium delay measured in the other test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }
}
