/*
 * Checks whether any component of this app holds notification access, and opens the system screen
 * where the user grants it.
 */
package util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

public class NotificationAccess {

    public static boolean isEnabled(Context context) {
        // The secure setting lists enabled listeners as flattened component names joined by
        // colons, e.g. "a.b/.Svc:c.d/.Other".
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(listeners)) {
            return false;
        }
        for (String listener : listeners.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(listener);
            // Matching is by package only, so any listener of this app counts; unparsable entries
            // give null and are skipped.
            if (component != null && component.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
