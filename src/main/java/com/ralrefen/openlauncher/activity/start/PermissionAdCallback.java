/*
 * Callback given to AdManager for PermissionActivity: on completion it opens the home screen, then
 * finishes the activity.
 */
package com.ralrefen.openlauncher.activity.start;

import ads.AdManager;

import util.AppUtils;

class PermissionAdCallback implements AdManager.AdCallback {
    final PermissionActivity activity;

    PermissionAdCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AppUtils.openLauncher(activity);
        activity.finish();
    }
}
