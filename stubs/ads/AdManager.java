package ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad network's interstitials, which are not rebuilt here: no ad ever fills, and
 * each show call runs its callback at once. The switches are on, so that the app's own ad paths run.
 */
public class AdManager {

    public static final String TAG = "AdManager";

    public interface AdCallback {
        void onComplete();
    }

    public static void init(Context context) {
    }

    public static void loadInterstitial(Activity activity) {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public static void showPermissionInterstitial(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public static boolean isOnboardingAdEnabled() {
        return true;
    }

    public static boolean isPermissionAdEnabled() {
        return true;
    }

    public static boolean isPermissionInterstitialEnabled() {
        return true;
    }
}
