/*
 * Checks that an active notice in info.json makes RegistrationActivity open Info, which shows the
 * notice's text without its markup and the button label, and that pressing the button saves the
 * INFO_CHECK flag and returns to registration.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the info notice. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void activeNoticeShowsItsTextAndButtonAndTheButtonSetsTheFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both files go into app storage before any activity is built, because Config and
        // CheckInfo read them once on first use.
        Files.copy(Paths.get("stubs/backend/files/doge_server_mining/105/default.json"),
                new File(context.getFilesDir(), "test.json").toPath());
        Files.write(new File(context.getFilesDir(), "info.json").toPath(),
                "{\"active\":true,\"versionCode\":1,\"text\":\"<b>News</b> today\",\"button\":\"Got it\"}".getBytes("UTF-8"));

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(Info.class.getName(), next.getComponent().getClassName());

        Info info = Robolectric.buildActivity(Info.class, next).setup().get();
        // The text is shown as HTML: "<b>News</b> today" appears as "News today".
        assertEquals("News today", ((TextView) info.findViewById(R.id.info)).getText().toString());
        Button button = info.findViewById(R.id.infoNext);
        assertEquals("Got it", button.getText().toString());

        button.performClick();
        // The flag lives under the key INFO_CHECK in the preferences file of the same name.
        assertTrue(context.getSharedPreferences(Info.INFO_CHECK, Context.MODE_PRIVATE).getBoolean(Info.INFO_CHECK, false));
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
