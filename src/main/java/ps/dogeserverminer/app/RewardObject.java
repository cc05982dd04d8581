package ps.dogeserverminer.app;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardObject {

    /**
     * Builds Banner(urlw, url, show) from the "banner" m_jArry. Any exception, including a missing
     * file, missing key or wrong type, stops parsing: entries read before it are kept, and a
     * missing file gives an empty list.
     */
    public ArrayList<Banner> load(Context context) {

        ArrayList<Banner> list = new ArrayList<>();
        Banner banner;


        try {
            JSONObject obj = new JSONObject(loadJSONFromFile(context));
            JSONArray m_jArry = obj.getJSONArray("banner");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String url = jo_inside.getString("url");
                String urlw = jo_inside.getString("urlw");
                boolean show = jo_inside.getBoolean("show");


                banner = new Banner(urlw, url, show);
                list.add(banner);

            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Reads reward.json from the app's files directory, where SplashScreen writes that
     * file. Returns null on IOException.
     */
    public String loadJSONFromFile(Context context) {
        return Config.loadJSONFromFile(context, "reward.json");
    }
}
