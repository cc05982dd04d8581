/*
 * Walks RegistrationActivity through sign-in: nothing opens before the button is pressed, a
 * cancelled result leaves the screen open, and a successful one opens mining, saves REG_DATE and
 * sends the account to a local BackendServer, whose answer reopens registration and then mining.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 2: sign-in and registration with the backend. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void cancelledSignInStaysAndASignInRegistersTheAccountAndOpensMining() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Puts test.json where the splash would have saved it.
        Files.copy(Paths.get("stubs/backend/files/doge_server_mining/105/default.json"),
                new File(context.getFilesDir(), "test.json").toPath());
        BackendServer server = new BackendServer("stubs/backend/files");
        System.setProperty("server", server.start());
        try {
            RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(registration);
            // With no account signed in yet, registration waits for the button.
            assertNull(shadow.getNextStartedActivity());

            registration.findViewById(R.id.registration).performClick();
            // The next started activity is the sign-in screen; feeding it a cancelled result tests
            // the path with no account.
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
            assertNull(shadow.getNextStartedActivity());
            assertFalse(registration.isFinishing());

            registration.findViewById(R.id.registration).performClick();
            // The result extras carry the account's id and display name.
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("id", "123456789012345678901").putExtra("displayName", "Dana Doge"));
            // Mining opens at once, before the backend answers.
            assertEquals(MainAcrivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertTrue(registration.isFinishing());
            assertTrue(context.getSharedPreferences("REG_DATE", Context.MODE_PRIVATE).contains("REG_DATE"));

            // Polled with peek, which leaves the started activity in place for the read below.
            Wait.until("the backend's answer", () -> shadow.peekNextStartedActivity() != null);
            Map<String, String> user = server.users().get(0);
            assertEquals("123456789012345678901", user.get("ID"));
            // Here REF_CODE is the id's first eight digits, and VALUE starts at 0.
            assertEquals("12345678", user.get("REF_CODE"));
            assertEquals("0", user.get("VALUE"));
            assertEquals("Dana Doge", user.get("NAME"));

            // The answer reopens registration, which finds the account signed in and goes on.
            Intent again = shadow.getNextStartedActivity();
            // Built from the reopening intent; the account is now signed in, so it goes straight
            // on.
            RegistrationActivity reopened = Robolectric.buildActivity(RegistrationActivity.class, again).setup().get();
            assertEquals(MainAcrivity.class.getName(),
                    shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
