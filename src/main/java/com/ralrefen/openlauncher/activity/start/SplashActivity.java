/*
 * Entry screen that decides where startup goes and, for non-premium users, tries to show an
 * interstitial first. navigateNext picks onboarding, then language selection, then the permission
 * screen, in that order of priority, and always finishes this activity. Premium users get there
 * after a fixed 3-second delay. Everyone else goes through a consent request: success initialises
 * ads and polls for a ready interstitial before navigating, while failure navigates at once.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import ads.AdLoader;
import ads.AdManager;
import ads.ConsentManager;

import base.BaseActivity;

import common.BasePreferences;
import common.Logger;

import util.AppState;
import util.LauncherSettings;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Guards the consent callback so its body runs at most once.
     */
    private boolean navigated = false;

    private void delayedNavigate() {
        navigateNext();
    }

    private void navigateNext() {
        // Clears the pending premium delay so it cannot trigger navigation a second time.
        handler.removeCallbacksAndMessages(null);

        if (AppState.getInstance().needsOnboarding()) {
            try {
                startActivity(new Intent(this, OnboardingActivity.class));
            } catch (Exception e) {
                Logger.logException("start OnboardingActivity", e);
            }
            // finish runs even when starting the next activity throws, and the same holds in the
            // other two branches.
            finish();
        } else if (AppState.getInstance().needsLanguageSelection()) {
            try {
                Intent intent = new Intent(this, SettingsLanguage.class);
                intent.putExtra("splash",true);
                startActivity(intent);
            } catch (Exception e) {
                Logger.logException("start SettingsLanguage", e);
            }
            finish();
        } else {
            try {
                startActivity(new Intent(this, PermissionActivity.class));
            } catch (Exception e) {
                Logger.logException("start PermissionActivity", e);
            }
            finish();
        }

    }

    /**
     * Polls every 100 ms on a new thread, so 100 attempts wait about 10 seconds. If an
     * interstitial becomes ready, navigation waits for its completion callback. If the loop runs
     * out, i equals attempts and navigation happens directly from this thread.
     */
    private void waitForLoadingThenNavigate(int attempts) {
        new Thread() {
            @Override
            public void run() {
                int i = 0;
                for (; i < attempts; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception ignore) {
                    }
                    if (AdManager.isInterstitialReady()) {
                        AdManager.showInterstitial(SplashActivity.this.activity, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                navigateNext();
                            }
                        });
                        break;
                    }
                }
                if (i >= attempts) {
                    Log.e(AdManager.TAG, "nextMainActivity    i >= 100");
                    try {
                        navigateNext();
                    } catch (Exception ignore) {
                    }
                }
            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        if (getIntent() != null) {
            // A matching intent action stores the pre_version flag and shows a welcome toast
            // before the normal flow continues.
            if (!TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equals("com.os.premium.CHECK")) {
                BasePreferences.getInstance().putBoolean("pre_version", true);
                Toast.makeText(this, R.string.pre_welcom, Toast.LENGTH_LONG).show();
            }
        }

        setContentView(R.layout.activity_splash_v3);
        TextViewExt tvLoading = findViewById(R.id.tvLoading);
        tvLoading.setText(getString(R.string.app_name) + " " + getString(R.string.splash_loading));

        if (BasePreferences.getInstance().isPremium()) {
            handler.postDelayed(this::delayedNavigate, 3000);
            return;
        }

        ConsentManager.getInstance().request(this, new ConsentManager.Listener() {
            @Override
            public void onComplete(boolean success) {
                if (navigated) return;
                navigated = true;
                if (success) {
                    AdManager.init(SplashActivity.this);
                    if (LauncherSettings.getInstance().shouldPreloadAds()) {
                        // Ads are preloaded with no target container, and only when launcher
                        // settings ask for it.
                        AdLoader.load(SplashActivity.this, null, "1", false);
                        AdLoader.load(SplashActivity.this, null, "6", false);
                    }
                    AdManager.loadInterstitial(SplashActivity.this.activity);
                    waitForLoadingThenNavigate(100);
                } else {
                    navigateNext();
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
