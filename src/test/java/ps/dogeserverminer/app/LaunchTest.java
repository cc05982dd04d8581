/*
 * Drives SplashScreen through its three outcomes: with a local BackendServer it downloads six
 * config files and opens registration, with no active network it opens CheckInternet, and from
 * ServerLostActivity the reconnect button returns to the splash. The server's address reaches the
 * app through the "server" system property that NetworkService reads.
 */
package ps.dogeserverminer.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;


import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1 (launch), job 4 (server lost) and job 5 (no internet). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Folder holding the expected file contents, relative to the directory the tests run in.
     */
    private static final String CONFIG = "stubs/backend/files/doge_server_mining/105/";

    @Test
    public void splashDownloadsTheSixFilesThroughTheLanguageFallbackAndOpensRegistration() throws Exception {
        BackendServer server = new BackendServer("stubs/backend/files");
        System.setProperty("server", server.start());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Maps each file name in app storage to the file under CONFIG whose contents it must
            // have; every expected file is a default.json, the one the language fallback gives.
            Map<String, String> expected = new LinkedHashMap<>();
            expected.put("test.json", "default.json");
            expected.put("quests.json", "quest/default.json");
            expected.put("banners.json", "banners/default.json");
            expected.put("reward.json", "banners/reward/default.json");
            expected.put("bannersBig.json", "banners/full/default.json");
            expected.put("info.json", "1.4/default.json");

            ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
            TextView percent = splash.get().findViewById(R.id.txtSplashScreen);
            // Polls until the splash text reads "100%", by which point the next screen must
            // already be started.
            Wait.until("the bar at 100 %", () -> percent.getText().toString().equals("100%"));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());
            // The update check's delayed start and the last progress posts open nothing more.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(splash.get()).getNextStartedActivity());

            // Polled, so the check passes as soon as every local file matches its expected file as
            // UTF-8 text.
            Wait.until("the six files", () -> expected.entrySet().stream().allMatch(e ->
                    read(new File(context.getFilesDir(), e.getKey()).getPath()).equals(read(CONFIG + e.getValue()))));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutNetworkSplashOpensCheckInternet() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the shadowed ConnectivityManager reports no connection; the
        // splash then opens CheckInternet during setup, with no waiting.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CheckInternet.class.getName(), next.getComponent().getClassName());

        CheckInternet check = Robolectric.buildActivity(CheckInternet.class, next).setup().get();
        assertEquals(context.getString(R.string.no_internet),
                ((TextView) check.findViewById(R.id.noInternet)).getText().toString());
    }

    @Test
    public void reconnectFadesAndReopensSplash() {
        ServerLostActivity lost = Robolectric.buildActivity(ServerLostActivity.class).setup().get();
        lost.findViewById(R.id.reconnect).performClick();

        // A non-null animation on the button shows that the fade was started.
        assertTrue(lost.findViewById(R.id.reconnect).getAnimation() != null);
        assertEquals(SplashScreen.class.getName(), shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lost.isFinishing());
    }

    /**
     * Returns "" for a file that cannot be read, so a missing file fails the comparison instead of
     * throwing, unless both files are missing.
     */
    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
