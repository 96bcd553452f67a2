/*
 * Click handler for the notification step's allow button: it opens the notification-access
 * settings and restarts the activity's once-a-second recheck of that access.
 */
package com.ralrefen.openlauncher.activity.start;

import android.view.View;

import util.NotificationAccess;

class RecheckClickListener implements View.OnClickListener {
    final NotificationStepListener step;

    RecheckClickListener(NotificationStepListener step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        NotificationAccess.openSettings(step.activity);
        if (step.activity.handler != null) {
            // Removing first keeps repeated taps from stacking several polling loops.
            step.activity.handler.removeCallbacks(step.activity.permissionRechecker);
            step.activity.handler.post(step.activity.permissionRechecker);
        }
    }
}
