/*
 * Watches app-op changes for PermissionActivity: once overlays are allowed, it stops watching and
 * starts PermissionActivity again.
 */
package com.ralrefen.openlauncher.activity.start;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {
    final PermissionActivity activity;

    OverlayPermissionListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // Any op change fires this; until overlays are allowed, the event is ignored and the
        // listener stays registered.
        if (!Settings.canDrawOverlays(activity)) {
            return;
        }
        ((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(this);
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }
}
