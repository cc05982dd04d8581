/*
 * Runs MainAcrivity with no mining delay over a saved count of 1000 and checks that both the saved
 * count and the shown balance rise by whole level-0 rewards of 80, then checks
 * Simulation2.calcResult for each bonusLevel.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 7: mining, and the reward of each level. */
@RunWith(RobolectricTestRunner.class)
public class MiningTest {

    @Test
    public void miningCreditsACycleOntoTheSavedCountAndShowsTheTotal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A delay of 0 makes cycles run back to back, so the wait ends quickly.
        Files.write(new File(context.getFilesDir(), "test.json").toPath(), "{\"baseDellayMillis\":0}".getBytes("UTF-8"));
        context.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putLong("count", 1000).commit();

        ActivityController<MainAcrivity> main = Robolectric.buildActivity(MainAcrivity.class).setup();
        TextView balance = main.get().findViewById(R.id.balance);
        SharedPreferences count = context.getSharedPreferences("count", Context.MODE_PRIVATE);
        Wait.until("a credited cycle", () -> count.getLong("count", 0) > 1000);
        assertEquals(0, (count.getLong("count", 0) - 1000) % 80);

        // With no delay a cycle of doWork takes far less than one of the display: the total shown
        // is the saved count plus some cycles of 80.
        Wait.until("the total", () -> !balance.getText().toString().equals("0"));
        // The balance shows the total divided by 1000, e.g. 1080 as 1.08; rounding after
        // multiplying absorbs the double's error.
        long shown = Math.round(Double.parseDouble(balance.getText().toString()) * 1000);
        assertTrue(shown > 1000);
        assertEquals(0, (shown - 1000) % 80);
        assertTrue(((ProgressBar) main.get().findViewById(R.id.miningProgress)).getProgress() > 0);
        // Destroying calls stopWork and stopWorkUI, ending the mining begun in setup.
        main.destroy();
    }

    @Test
    public void eachBonusLevelHasItsReward() {
        // Levels 0 to 11; levels 10 and 11 share 240.
        int[] rewards = {80, 100, 110, 130, 140, 160, 180, 190, 210, 230, 240, 240};
        for (int level = 0; level < rewards.length; level++) {
            Simulation2.bonusLevel = level;
            assertEquals("level " + level, rewards[level], Simulation2.calcResult());
        }
        // A negative level gives the level-0 reward of 80; the static level is then reset to 0,
        // since other tests share it.
        Simulation2.bonusLevel = -1;
        assertEquals(80, Simulation2.calcResult());
        Simulation2.bonusLevel = 0;
    }
}
