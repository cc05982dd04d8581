/*
 * Writes config files into app storage before each test, then checks that Offers, MyJsonObject2,
 * MyJsonObject3 and RewardListFull read them: quest urls get the user and publisher ids, banners
 * keep their fields, and the reward list picks shown entries and falls back when none is shown.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 8 to 10: quests, banners and reward ads from the files in app storage. */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    private Context context;

    @Before
    public void writeFiles() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Supplies the two ids that Offers puts into quest urls: adMobFullScreenBlock replaces
        // pub_app_id and pubID replaces pub_id.
        write("test.json", "{\"adMobFullScreenBlock\":\"555\",\"pubID\":\"777\"}");
        write("quests.json", "{\"quests\":["
                + quest("https://q.example/a?u=[USER_ID]&pub_app_id=12690&pub_id=27182") + ","
                + quest("https://q.example/b?u=[USER_ID]&pub_id=777&pub_id=27182") + "]}");
        write("banners.json", "{\"banner\":[{\"url\":\"https://b.example/1\",\"urlw\":\"https://b.example/w1\",\"show\":true}]}");
        write("bannersBig.json", "{\"banner\":[{\"url\":\"https://b.example/big\",\"urlw\":\"https://b.example/wbig\",\"show\":false}]}");
        write("reward.json", "{\"banner\":[{\"url\":\"unity\",\"urlw\":\"\",\"show\":true},"
                + "{\"url\":\"https://r.example/1\",\"urlw\":\"https://r.example/w1\",\"show\":true}]}");
    }

    @Test
    public void questsGetTheUserAndThePublisherIdsIntoTheirUrls() {
        List<BonusElement> quests = new Offers().load(context, "42");
        assertEquals(2, quests.size());
        // Worked case: user "42" replaces [USER_ID], pub_app_id=12690 becomes 555 and pub_id=27182
        // becomes 777.
        assertEquals("https://q.example/a?u=42&pub_app_id=555&pub_id=777", quests.get(0).url);
        // A url that already names the publisher keeps its other ids as they are.
        assertEquals("https://q.example/b?u=42&pub_id=777&pub_id=27182", quests.get(1).url);
    }

    @Test
    public void bannersAndBigBannersComeFromTheirFiles() {
        // banners.json and bannersBig.json are read by separate loaders; the big banner's show of
        // false stays false.
        List<Banner> banners = new MyJsonObject2().load(context);
        assertEquals(1, banners.size());
        assertEquals("https://b.example/1", banners.get(0).getUrl());
        assertEquals("https://b.example/w1", banners.get(0).getUrlw());
        List<Banner> big = new MyJsonObject3().load(context);
        assertEquals("https://b.example/big", big.get(0).getUrl());
        assertEquals(false, big.get(0).isShow());
    }

    @Test
    public void rewardGivesTheShownBannerAndSavesItsUrlw() {
        RewardListFull rewards = RewardListFull.getInstance(context);
        assertEquals(2, rewards.getBannerListArray().size());
        // Either answer is accepted, because both entries are shown and the choice between them is
        // not fixed.
        String choice = rewards.checkBanner();
        assertTrue(choice, choice.equals("unity") || choice.equals("banner"));

        // getBanner passes over the network-name entry, returns the shown url entry and saves its
        // urlw under URLW.
        assertEquals("https://r.example/1", rewards.getBanner(context));
        assertEquals("https://r.example/w1", context.getSharedPreferences(RewardListFull.URLW, Context.MODE_PRIVATE)
                .getString(RewardListFull.URLW, null));
    }

    @Test
    public void checkBannerNamesAShownNetworkOrSaysBannerAndFallsBackWhenNothingIsShown() {
        RewardListFull rewards = RewardListFull.getInstance(context);
        ArrayList<Banner> loaded = rewards.getBannerListArray();
        // An empty list gives the default network name.
        rewards.setBannerListArray(new ArrayList<>());
        assertEquals("admob", rewards.checkBanner());
        // A shown entry whose url is a network name gives that name; a shown real url gives
        // "banner".
        rewards.setBannerListArray(new ArrayList<>(Arrays.asList(new Banner("", "yandex", true), new Banner("", "admob", false))));
        assertEquals("yandex", rewards.checkBanner());
        rewards.setBannerListArray(new ArrayList<>(Arrays.asList(new Banner("w", "https://x", true), new Banner("", "mopub", false))));
        assertEquals("banner", rewards.checkBanner());
        // With nothing shown, or no shown url besides the networks, neither call loops forever.
        rewards.setBannerListArray(new ArrayList<>(Arrays.asList(new Banner("w", "https://x", false), new Banner("", "unity", false))));
        assertEquals("admob", rewards.checkBanner());
        assertNull(rewards.getBanner(context));
        // Puts the loaded list back, because RewardListFull is a process-wide instance and later
        // tests would otherwise see this test's last list.
        rewards.setBannerListArray(loaded);
    }

    /**
     * Builds one quest's JSON with fixed values around the given url.
     */
    private static String quest(String url) {
        return "{\"title\":\"t\",\"number\":5,\"weight\":1,\"text\":\"x\",\"url\":\"" + url
                + "\",\"repeat\":false,\"code\":\"c\",\"packageName\":\"p\"}";
    }

    /**
     * Writes into the files directory that the loaders read from.
     */
    private void write(String name, String json) throws Exception {
        Files.write(new File(context.getFilesDir(), name).toPath(), json.getBytes("UTF-8"));
    }
}
