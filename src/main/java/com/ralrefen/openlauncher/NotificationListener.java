package com.ralrefen.openlauncher;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener: the system lists the app for notification access through it.
 */
public class NotificationListener extends NotificationListenerService {
}
