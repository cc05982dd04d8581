/*
 * Feeds MyFireBaseInstanceService one data message and one notification message and checks the two
 * notifications it posts: the update notice opens the app's store page, and the other keeps its
 * title and body and opens SplashScreen.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: push messages become notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void dataAndNotificationMessagesPostNotificationsThatOpenTheStoreOrTheApp() {
        MyFireBaseInstanceService service = Robolectric.setupService(MyFireBaseInstanceService.class);
        // A data message: title and body travel as data entries.
        service.onMessageReceived(new RemoteMessage.Builder("app@push")
                .addData("title", "Update aviable!").addData("body", "Update your app in Google Play!").build());
        // Built from a bundle so that it carries notification keys for title and body instead of
        // data.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Bonus");
        bundle.putString("gcm.n.body", "Come back");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> posted = shadowOf(manager).getAllNotifications();
        // One notification per message; their order is not checked, so each is told apart by its
        // title.
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            if (title.equals("Update aviable!")) {
                // The update notice opens the market uri for the app's own package.
                assertEquals("market://details?id=ps.dogeserverminer.app", opens.getDataString());
            } else {
                assertEquals("Bonus", title);
                assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
                // The content intent names SplashScreen, so a tap starts the app from the splash.
                assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
            }
        }
    }
}
