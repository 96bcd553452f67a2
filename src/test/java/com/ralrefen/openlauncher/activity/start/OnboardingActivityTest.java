/*
 * Walks the onboarding screen with its next button. The first two clicks turn the pager forward,
 * and the third marks onboarding done, opens SettingsLanguage in splash mode and finishes. A
 * second launch after that finishes at once and opens the same screen.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;

import me.relex.circleindicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextWalksThreePagesThenOpensLanguageOnceOnboardingIsDone() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        CircleIndicator indicator = onboarding.findViewById(R.id.indicator);
        View next = onboarding.findViewById(R.id.next);
        // One indicator dot per page, so three pages.
        assertEquals(3, indicator.getChildCount());

        for (int page = 1; page <= 2; page++) {
            next.performClick();
            // Idling the looper lets any posted page change and indicator update finish before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            // The dot of the page just reached must be more opaque than the one before it, e.g.
            // page 1's dot above page 0's.
            assertTrue(indicator.getChildAt(page).getAlpha() > indicator.getChildAt(page - 1).getAlpha());
        }
        // Reaching the last page does not by itself mark onboarding done.
        assertTrue(AppState.getInstance().needsOnboarding());

        next.performClick();
        // The flag is stored during the click itself, with no looper run in between.
        assertFalse(AppState.getInstance().needsOnboarding());
        assertOpensLanguageFromSplashFlow();
        assertTrue(onboarding.isFinishing());

        // With onboarding done, a fresh screen is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(OnboardingActivity.class).setup().get().isFinishing());
        assertOpensLanguageFromSplashFlow();
    }

    private void assertOpensLanguageFromSplashFlow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent must name SettingsLanguage and carry splash=true, so that screen goes
        // on to the permissions.
        assertEquals(SettingsLanguage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));
    }
}
