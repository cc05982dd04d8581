/*
 * Parses banners.json, loaded through Config.loadJSONFromFile, into Banner objects. For each
 * element of the "banner" array it reads url, urlw and show.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyJsonObject2 {

    public ArrayList<Banner> load(Context context) {

        ArrayList<Banner> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromFile(context));
            JSONArray m_jArry = obj.getJSONArray("banner");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String url = jo_inside.getString("url");
                String urlw = jo_inside.getString("urlw");
                boolean show = jo_inside.getBoolean("show");
                // Banner receives urlw before url. Any parse failure ends the loop, and the
                // entries collected so far are returned, possibly none.
                list.add(new Banner(urlw,url,show));
            }
        } catch (Exception e) {
        }
        return list;

    }

    public String loadJSONFromFile(Context context) {
        return Config.loadJSONFromFile(context, "banners.json");
    }
}
