/*
 * Activities extending this class wrap their base context before it is attached, so resources
 * resolve in the language code stored in AppState; with no stored code the system configuration is
 * kept.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import util.AppState;

/**
 * Base of every screen: runs it in the language that the user chose.
 */
public class BaseActivity extends Activity {

    protected final Activity activity = this;

    @Override
    protected void attachBaseContext(Context base) {
        // The language is read only at attach time, so a later change affects activities created
        // afterwards, not this one.
        String language = AppState.getInstance().getLanguage();
        if (language != null) {
            // Copies the current configuration so only the locale differs from it.
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }
}
