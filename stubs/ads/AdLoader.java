package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's banner and native ads, which are not rebuilt here: no ad ever
 * fills, so the container stays empty.
 */
public class AdLoader {

    public static void load(Activity activity, ViewGroup container, String placement, boolean refresh) {
    }
}
