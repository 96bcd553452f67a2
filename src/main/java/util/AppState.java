/*
 * Tracks the start flow's steps in BasePreferences. The onboarding and initial-setup flags are
 * false until set and are never cleared here. The language code is the third step: while it is
 * absent, a language must still be chosen.
 */
package util;

import common.BasePreferences;

/**
 * How far the user got through the start screens.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    /**
     * BasePreferences touches Application only when a value is read or written, so creating this
     * field does not need it.
     */
    private final BasePreferences preferences = BasePreferences.getInstance();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean needsOnboarding() {
        return !preferences.getBoolean("onboarding_done", false);
    }

    public void setOnboardingDone() {
        preferences.putBoolean("onboarding_done", true);
    }

    public boolean needsLanguageSelection() {
        // Any stored code ends language selection; only an absent key returns null.
        return getLanguage() == null;
    }

    public String getLanguage() {
        return preferences.getString("language");
    }

    public void setLanguage(String language) {
        preferences.putString("language", language);
    }

    public boolean needsInitialSetup() {
        return !preferences.getBoolean("initial_setup_done", false);
    }

    public void setInitialSetupDone() {
        preferences.putBoolean("initial_setup_done", true);
    }
}
