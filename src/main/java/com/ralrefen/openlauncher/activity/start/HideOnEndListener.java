/*
 * Animator listener for the notification step's fade-in: once the content has faded back to full
 * opacity, it hides the permission screen's overlay, which it reaches through the step listener's
 * activity.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndListener extends AnimatorListenerAdapter {
    final NotificationStepListener step;

    HideOnEndListener(NotificationStepListener step) {
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        step.activity.binding.overlay.setVisibility(View.GONE);
    }
}
