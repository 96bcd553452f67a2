/*
 * Walks the user through the overlay permission and then notification access before the initial
 * setup finishes. getPermissionState decides which step to show. Each onResume re-reads that
 * state, so returning from system settings moves the flow forward. Once all permissions are
 * granted, or setup is already done, loadWallpaperThenProceed runs. On a fresh setup it sets the
 * bundled wallpaper on a background thread, then returns to the UI thread to mark setup done and
 * open the launcher, possibly after an interstitial. The handler and permissionRechecker poll for
 * notification access while the user is away in settings.
 */
package com.ralrefen.openlauncher.activity.start;

import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.launcher.launcher2022.R;

import ads.AdLoader;
import ads.AdManager;

import base.BaseActivity;

import common.Logger;
import common.ThreadUtils;

import databinding.ActivityPermissionBinding;

import util.AppState;
import util.AppUtils;
import util.NotificationAccess;

public class PermissionActivity extends BaseActivity {

    ActivityPermissionBinding binding;
    Handler handler;
    /**
     * Registered with AppOpsManager each time overlay permission is requested, and unregistered in
     * onDestroy.
     */
    OverlayPermissionListener overlayPermissionListener = new OverlayPermissionListener(this);

    // 0: all granted, 1: overlay permission missing, 2: notification access missing
    private int getPermissionState() {
        // Overlay is checked first, so state 2 is only reported once overlay is granted. Below API
        // 23 overlay counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return 1;
        }
        if (!NotificationAccess.isEnabled(this)) {
            return 2;
        }
        return 0;
    }

    private void requestOverlayPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent overlayPermissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // The settings screen is launched only when some activity resolves the intent, but the
            // app-op watch is registered either way.
            if (overlayPermissionIntent.resolveActivity(getPackageManager()) != null)
                startActivityForResult(overlayPermissionIntent, 1252);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), overlayPermissionListener);
        }
    }


    /**
     * Checks notification access once a second. On success it starts this activity again;
     * otherwise it reposts itself while handler is still set, so nulling handler in onDestroy ends
     * the loop.
     */
    Runnable permissionRechecker = new Runnable() {
        @Override
        public void run() {
            Logger.log("runnableCheckPermissionNotification ---------");
            if (NotificationAccess.isEnabled(PermissionActivity.this)) {
                try {
                    Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                    startActivity(intent);
                } catch (Exception ignore) {
                }
            } else if (handler != null) {
                handler.postDelayed(permissionRechecker, 1000L);
            }
        }
    };

    private void fadeOutThenShowNotification() {
        binding.content.animate().alpha(0).setListener(new NotificationStepListener(this)).start();
    }

    private void finishPermissions() {
        // Setup is marked done before the ad or the launcher opens, so a later
        // loadWallpaperThenProceed goes straight to the launcher.
        AppState.getInstance().setInitialSetupDone();

        if (AdManager.isPermissionInterstitialEnabled()) {
            AdManager.showPermissionInterstitial(this, new PermissionAdCallback(this));
        } else {
            AppUtils.openLauncher(this);
            finish();
        }
    }

    private void setDefaultWallpaper() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);

            int width = Application.getInstance().getScreenWidth();
            int height = Application.getInstance().getScreenHeight();
            wallpaperManager.suggestDesiredDimensions(width, height);
            // On API 24 and above, FLAG_SYSTEM applies the image to the home screen only; older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setResource(R.drawable.wallpaper_new, WallpaperManager.FLAG_SYSTEM);
            } else {
                wallpaperManager.setResource(R.drawable.wallpaper_new);
            }
        } catch (Exception e) {
            Logger.logException("set background default", e);
        }

        // On API 33 and above, a decoded copy of the same drawable is also saved through AppUtils.
        // Failures in either block are only logged, and the flow still reaches finishPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_new);
                AppUtils.saveWallpaper(this, bitmap);
            } catch (Exception e) {
                Logger.logError("save file wallpaper shuffle " + e.getMessage());
            }
        }

        // This method runs on a background thread, so the next step is posted back to the UI
        // thread.
        runOnUiThread(this::finishPermissions);
    }

    final void loadWallpaperThenProceed() {
        if (AppState.getInstance().needsInitialSetup()) {
            ThreadUtils.runInBackground(this::setDefaultWallpaper);
        } else {
            AppUtils.openLauncher(this);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status-bar flags are applied before super.onCreate. The navigation bar gets
            // the light flag only from API 26.
            int flags = getWindow().getDecorView().getSystemUiVisibility(); // get current flag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; //add LIGHT_STATUS_BAR and LIGHT_NAVIGATION_BAR to flag
            else flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //add LIGHT_STATUS_BAR to flag
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        super.onCreate(savedInstanceState);

        // This early exit leaves binding and handler null, which onResume and onDestroy both check
        // for.
        if (getPermissionState() == 0 || !AppState.getInstance().needsInitialSetup()) {
            loadWallpaperThenProceed();
            return;
        }

        handler = new Handler();
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AdManager.isPermissionAdEnabled()) {
            AdLoader.load(this, binding.adContainer, "1", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(overlayPermissionListener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // Coming back to the screen cancels any pending recheck; RecheckClickListener restarts
            // it on the next tap.
            handler.removeCallbacks(permissionRechecker);
        }
        if (binding == null) {
            return;
        }

        // For example, with overlay granted but notification access off, the state is 2. The
        // overlay is shown, and after 1000 ms the content fades out, NotificationStepListener
        // swaps in the notification step, and HideOnEndListener hides the overlay when the content
        // fades back in.
        int permissionState = getPermissionState();

        switch (permissionState) {
            case 0:
                loadWallpaperThenProceed();
                break;
            case 1:
                // The overlay step hides skip, leaving allow, which requests the permission, as
                // the only action wired here.
                binding.skip.setVisibility(View.GONE);
                binding.title.setText(getString(R.string.permision_activity_draw_title));
                binding.icon.setImageResource(R.drawable.permission_draw);
                binding.message.setText(getString(R.string.permision_activity_draw_msg));
                binding.allow.setOnClickListener(this::requestOverlayPermission);
                break;
            case 2:
                binding.overlay.setVisibility(View.VISIBLE);
                binding.content.postDelayed(this::fadeOutThenShowNotification, 1000);
                break;
        }
    }
}
