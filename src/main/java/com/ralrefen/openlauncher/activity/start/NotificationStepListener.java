/*
 * Runs when the permission screen's content has finished fading out and rebuilds it as the
 * notification-access step before fading it back in. It shows the skip button, which leads into
 * the wallpaper-then-proceed flow, and swaps the title, icon and message. It points the allow
 * button at a recheck listener. HideOnEndListener then handles the fade-in and removes the overlay
 * once the content is visible again.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.launcher.launcher2022.R;

class NotificationStepListener extends AnimatorListenerAdapter {
    final PermissionActivity activity;

    NotificationStepListener(PermissionActivity activity) {
        this.activity = activity;
    }

    private void onNextClicked(View view) {
        activity.loadWallpaperThenProceed();
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        activity.binding.skip.setVisibility(View.VISIBLE);
        activity.binding.skip.setOnClickListener(this::onNextClicked);

        activity.binding.title.setText(activity.getString(R.string.permision_activity_notification_title));
        activity.binding.icon.setImageResource(R.drawable.permission_notification);
        activity.binding.message.setText(activity.getString(R.string.permision_activity_notification_msg));

        activity.binding.allow.setOnClickListener(new RecheckClickListener(this));
        activity.binding.content.animate().alpha(1).setListener(new HideOnEndListener(this)).start();
    }
}
