/*
 * Robolectric tests for MyFirebaseMessagingService. They build RemoteMessage bundles by hand and
 * check what the service posts to the NotificationManager: text, title, the store link behind the
 * tap, and that a message without a notification part posts nothing.
 */
package com.nordaria.reignzemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final NotificationManager notifications =
            (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * With a body, the bundle gets the keys that RemoteMessage reads as a notification part.
     * Without a body, the message carries data only. The optional "name" entry is the package
     * whose store page the tap should open.
     */
    private static RemoteMessage message(String body, String name) {
        Bundle bundle = new Bundle();
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        if (name != null) {
            bundle.putString("name", name);
        }
        return new RemoteMessage(bundle);
    }

    private String storePageOfLatest() {
        // Always reads id 0. Since the second message's link is read from there too, each
        // notification replaces the one before it.
        Notification notification = shadowOf(notifications).getNotification(0);
        return shadowOf(notification.contentIntent).getSavedIntent().getDataString();
    }

    @Test
    public void notificationOpensTheNamedPackagePageOrWhatsApp() {
        service.onMessageReceived(message("Try this app", "com.example.app"));
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Try this app", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(service.getString(com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R.string.fcm_message),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("market://details?id=com.example.app", storePageOfLatest());
        // The content PendingIntent must be created immutable.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        // With no "name" entry, the tap falls back to a fixed package's store page.
        service.onMessageReceived(message("Hello", null));
        assertEquals("market://details?id=com.whatsapp", storePageOfLatest());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        service.onMessageReceived(message(null, "com.example.app"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
