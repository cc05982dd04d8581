/*
 * Keeps the reward entries read from reward.json in a process-wide singleton and picks one at
 * random on each call. getBanner returns a shown entry that is not one of the five ad network
 * names and saves its urlw. checkBanner returns a shown network name as itself, "banner" for a
 * shown custom entry, or "admob" as the fallback. Both methods shuffle the same shared list in
 * place.
 */
package ps.dogeserverminer.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RewardListFull {
    public static final String URLW = "URLW";
    private Random rand = new Random();


    private RewardObject rewardObject = new RewardObject();
    private static RewardListFull instance;

    /**
     * Field initializers run before the constructor body, so the empty list from the
     * bannerListArray declaration is replaced here by whatever RewardObject loads.
     */
    private RewardListFull(Context context) {
        bannerListArray = rewardObject.load(context);

    }

    /**
     * Only the first caller's context is used to load the list. Later calls return the same
     * instance without reloading, so reward.json is not read again while the process lives.
     */
    public static RewardListFull getInstance(Context context) {
        if (instance == null) {
            instance = new RewardListFull(context);
        }
        return instance;
    }

    private ArrayList<Banner> bannerListArray = new ArrayList<>();

    public ArrayList<Banner> getBannerListArray() {
        return bannerListArray;
    }

    /**
     * Replaces the list that both getBanner and checkBanner shuffle and scan.
     */
    public void setBannerListArray(ArrayList<Banner> bannerListArray) {
        this.bannerListArray = bannerListArray;
    }


    /**
     * Returns the url of an entry that is not one of the five ad network names and has show set,
     * and saves that entry's urlw under URLW, or null when there is no such entry. The shuffle
     * reorders the shared list in place, which also affects anyone holding getBannerListArray.
     */
    public String getBanner(Context context) {
        Collections.shuffle(bannerListArray);
        for (int i = 0; i < bannerListArray.size(); i++) {
            if (bannerListArray.get(i).getUrl().equals("admob")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("yandex")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("unity")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("mopub")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("appodeal")) {
                continue;
            } else {
                if (bannerListArray.get(i).isShow()) {

                    SharedPreferences sp = context.getSharedPreferences(URLW, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove(URLW);
                    editor.putString(URLW, bannerListArray.get(i).getUrlw());
                    editor.commit();

                    // Returns the entry's url; its urlw can only be reached through the URLW
                    // preference.
                    return bannerListArray.get(i).getUrl();
                }

            }
        }

            return null;

    }


    public String checkBanner() {

        // An empty list, like one with no shown entry, falls back to "admob".
        if (bannerListArray.isEmpty()) {
            return "admob";
        } else {

            // The order after the shuffle decides which shown entry wins, so with several shown
            // entries the result changes between calls. Entries whose show is false are skipped.
            // For example, with a shown "yandex" entry and a shown custom url, either "yandex" or
            // "banner" comes back.
            Collections.shuffle(bannerListArray);
            for (int i = 0; i < bannerListArray.size(); i++) {
                if (bannerListArray.get(i).getUrl().equals("admob") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                } else if (bannerListArray.get(i).getUrl().equals("yandex") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                } else if (bannerListArray.get(i).getUrl().equals("unity") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                } else if (bannerListArray.get(i).getUrl().equals("appodeal") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                } else if (bannerListArray.get(i).getUrl().equals("mopub") && bannerListArray.get(i).isShow()) {
                    return bannerListArray.get(i).getUrl();
                } else {
                    // Network names that are not shown also fall through to here. This check lets
                    // only custom urls pass, and only those with show set give "banner".
                    if (!bannerListArray.get(i).getUrl().equals("yandex") &&
                            !bannerListArray.get(i).getUrl().equals("admob") &&
                            !bannerListArray.get(i).getUrl().equals("unity") &&
                            !bannerListArray.get(i).getUrl().equals("mopub") &&
                            !bannerListArray.get(i).getUrl().equals("appodeal")) {
                        if (bannerListArray.get(i).isShow()) {
                            return "banner";
                        }

                    }
                }
            }
            return "admob";
        }
    }


}
