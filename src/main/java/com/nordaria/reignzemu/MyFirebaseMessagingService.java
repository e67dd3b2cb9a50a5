package com.nordaria.reignzemu;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + message.getData());

            logTaskDone();
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());

            // The data map is wrapped in a JSONObject only to read one key; when the message has
            // no data payload, the object is empty.
            JSONObject json = new JSONObject(message.getData());
            Log.i("JSON_OBJECT", json.toString());

            // The store page to open comes from the "name" data entry.
            String packageName = "com.whatsapp";
            // getString throws JSONException when "name" is absent, and the catch then keeps the
            // default package name.
            try {
                packageName = json.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.i(TAG, "onMessageReceived: " + packageName);

            sendNotification(message.getNotification().getBody(), packageName);
        }
    }

    private void logTaskDone() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK is required because the activity is started from a service rather than an
        // activity; CLEAR_TASK empties that task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE keeps the receiving side from altering the wrapped intent. With request
        // code 0, intents that match (same action and Uri) reuse one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.christmas)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // On API 26 and later, calling this again with an existing id does not add a second
            // channel, so running it on every message leaves just one.
            notificationManager.createNotificationChannel(channel);
        }

        // Because the id is always 0, each new message replaces the previous notification instead
        // of stacking under it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
