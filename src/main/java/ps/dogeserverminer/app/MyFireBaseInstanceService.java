/*
 * Turns Firebase Cloud Messaging pushes into system notifications. onMessageReceived uses the
 * notification payload's title and body when the data map is empty, and otherwise reads the
 * "title" and "body" keys from the data map. Both showNotification overloads then create the same
 * channel on Android O and later and choose where a tap leads. Each notification is posted under a
 * random id. A message whose title or body equals the update text opens this package's store page;
 * any other message opens SplashScreen.
 */
package ps.dogeserverminer.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFireBaseInstanceService extends FirebaseMessagingService {
    /**
     * A public no-argument constructor is needed because the system creates the service itself.
     */
    public MyFireBaseInstanceService() {
    }

    @Override
    public void onNewToken(String s) {
        // The new token is not stored or sent anywhere here; only the superclass handler runs.
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A push without custom data is handled as a notification-only message, using the title
        // and body of its notification part.
        if (remoteMessage.getData().isEmpty()) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        } else {
            if (remoteMessage != null && remoteMessage.getData() != null) {
                showNotification(remoteMessage.getData());
            }
        }
    }

    private void showNotification(Map<String, String> message) {
        // Empty-string defaults keep title and text non-null when a key is missing or blank.
        String title = "";
        String text = "";

        // A value is accepted only if it is non-blank after trim, but the untrimmed original is
        // kept. For example, " " leaves title as "", while " Hi" is stored with its leading space.
        if (message.get("title") != null && message.get("title").trim().length() > 0)
            title = message.get("title");

        if (message.get("body") != null && message.get("body").trim().length() > 0)
            text = message.get("body");


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Creating a channel with an existing id
        // leaves a single channel, and later changes to its importance are not applied by the
        // system.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String channelId = "ps.bitcoinmininglite2.app.test";
            String channelName = "Notification";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("EDMT channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern is: wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = null;
        String packageName = this.getPackageName();
        //Obtain the intent
        if (!title.equals("Update aviable!") && !text.equals("Update your app in Google Play!")) {
            intent = new Intent(this, SplashScreen.class);
        } else {
            // The market: URI opens this app's own listing, since packageName comes from the
            // running package.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }

        // Request code 0 and flags 0 are the same for every notification this service posts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // The channel id must match the channel created above, or the notification does not appear
        // on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test");
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.bitcoin_black) // how notification appear to user
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.small_icon)) // notification in top panel
                .setContentIntent(pendingIntent)
                .setContentInfo("info");
        Random random = new Random();
        // A random id keeps each notification separate; reusing an id would replace the earlier
        // notification.
        int id = random.nextInt();
        notificationManager.notify(id, builder.build());
    }

    /**
     * Does the same as the map overload, but takes title and text directly, without trimming or
     * defaulting.
     */
    private void showNotification(String title, String text) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String channelId = "ps.bitcoinmininglite2.app.test";
            String channelName = "Notification";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("EDMT channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = null;
        String packageName = this.getPackageName();
        //Obtain the intent
        if (!"Update aviable!".equals(title) && !"Update your app in Google Play!".equals(text)) {
            intent = new Intent(this, SplashScreen.class);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test");
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.bitcoin_black) // how notification appear to user
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.small_icon)) // notification in top panel
                .setContentIntent(pendingIntent)
                .setContentInfo("info");
        Random random = new Random();
        int id = random.nextInt();
        notificationManager.notify(id, builder.build());
    }

}
