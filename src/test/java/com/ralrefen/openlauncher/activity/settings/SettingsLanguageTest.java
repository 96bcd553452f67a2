/*
 * Checks SettingsLanguage in both launch modes: picking a language stores its code and finishes
 * the screen, and only with the splash extra does it start PermissionActivity. It also shows that
 * a stored language takes effect in screens created later, not in the screen where the pick was
 * made.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickedLanguageIsSavedAndAppliedAndTheSplashFlowGoesOnToPermissions() {
        // A fresh test starts with no stored language, which this assertion relies on.
        assertTrue(AppState.getInstance().needsLanguageSelection());
        // Picking the entry named Français must store code "fr", so the names and codes arrays
        // line up at that index.
        SettingsLanguage fromSplash = pick(new Intent(app, SettingsLanguage.class).putExtra("splash", true), "Français");
        assertFalse(AppState.getInstance().needsLanguageSelection());
        assertEquals("fr", AppState.getInstance().getLanguage());
        assertTrue(fromSplash.isFinishing());
        // Reading the start also removes it from the recorded queue, so the final check sees only
        // what the second screen starts.
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SettingsLanguage fromSettings = pick(new Intent(app, SettingsLanguage.class), "Deutsch");
        // This screen was attached while "fr" was stored, so BaseActivity gave it French; the "de"
        // picked on it does not change its own configuration.
        assertEquals("fr", fromSettings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", AppState.getInstance().getLanguage());
        assertTrue(fromSettings.isFinishing());
        // Without the splash extra, nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private SettingsLanguage pick(Intent intent, String language) {
        SettingsLanguage screen = Robolectric.buildActivity(SettingsLanguage.class, intent).setup().get();
        // setContentView placed the list directly in the content frame, so the list is that
        // frame's first child.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose text matches is clicked; with no match, nothing is clicked and no
            // language is saved.
            if (list.getItemAtPosition(i).equals(language)) {
                shadowOf(list).performItemClick(i);
            }
        }
        return screen;
    }
}
