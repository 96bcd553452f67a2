package ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's consent service, which is not rebuilt here: every request
 * completes with success.
 */
public class ConsentManager {

    private static final ConsentManager INSTANCE = new ConsentManager();

    public interface Listener {
        void onComplete(boolean success);
    }

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, Listener listener) {
        listener.onComplete(true);
    }
}
