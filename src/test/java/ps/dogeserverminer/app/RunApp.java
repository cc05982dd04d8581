/*
 * Launches SplashScreen with a launcher intent, then repeatedly builds the screen the intent
 * names, lets it run, prints its texts, bars and images and the screens it starts, and follows the
 * first of those; it stops at a screen that starts nothing. The backend address comes from a
 * BackendServer over stubs/backend/files, passed in the server property.
 */
package ps.dogeserverminer.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, against the stand-in backend on 127.0.0.1, and prints each
 * screen that it opens until one waits for the user. Run it with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer("stubs/backend/files");
        System.setProperty("server", server.start());
        System.out.println("backend stand-in at " + System.getProperty("server"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("ps.dogeserverminer.app", SplashScreen.class.getName());
        try {
            while (true) {
                // Each intent names a class of this app, which is loaded by name and built as an
                // Activity with that intent.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("== " + screen.getSimpleName());
                List<String> started = new ArrayList<>();
                Intent next = null;
                // The main looper's clock keeps step with the real one, as on a device. Watch for
                // 8 s, or 1 s past the last screen that this one starts.
                for (int i = 0, quiet = 160; i < quiet; i++) {
                    // Each step moves posted work on by 50 ms and gives other threads 50 ms of
                    // real time; 160 steps make the 8 s.
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                    Intent started1 = shadowOf(activity).getNextStartedActivity();
                    // Starts with no component, such as an implicit url intent, are neither
                    // followed nor listed.
                    if (started1 != null && started1.getComponent() != null) {
                        started.add(started1.getComponent().getShortClassName());
                        // Only the first start is followed; later ones are just listed.
                        next = next == null ? started1 : next;
                        // A start at step 30, for example, sets quiet to 50, so the watch ends
                        // after step 49; min keeps the limit at 160.
                        quiet = Math.min(160, i + 20);
                    }
                }
                print(activity.findViewById(android.R.id.content), "   ");
                System.out.println("   starts: " + started);
                if (next == null) {
                    System.out.println("== " + screen.getSimpleName() + " waits for the user");
                    return;
                }
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the view tree depth-first: TextViews, Buttons among them, with their text, bars with
     * progress and max, and images with their content description; other leaf views print nothing.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println(indent + "ProgressBar: " + bar.getProgress() + " of " + bar.getMax());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "ImageView: " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
