/*
 * Builds the quest list from quests.json in the app's files directory. loadJSONFromFile reads the
 * whole file as UTF-8 text. load then turns each element of the "quests" array into a BonusElement
 * whose URL is rewritten with the user id and values from Config.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offers {


    /**
     * Never throws. Elements parsed before a failure stay in the list, and a missing file yields
     * an empty list because the null text makes parsing throw, which is caught.
     */
    public ArrayList<BonusElement> load(Context context, String userId) {

        ArrayList<BonusElement> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromFile(context));
            JSONArray m_jArry = obj.getJSONArray("quests");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String title = jo_inside.getString("title");
                long price = jo_inside.getLong("number");
                int weight = jo_inside.getInt("weight");
                String text = jo_inside.getString("text");
                String url = jo_inside.getString("url");
                boolean repeat = jo_inside.getBoolean("repeat");
                String code = jo_inside.getString("code");
                String packageName = jo_inside.getString("packageName");
                // Replaces every "[USER_ID]" with userId and swaps the literal pub_app_id value
                // for getAdMobFullScreenBlock(). For example, with userId "42", "...?u=[USER_ID]"
                // becomes "...?u=42".
                String questUrl = url.replace("[USER_ID]", userId).replace("&pub_app_id=12690", "&pub_app_id=" + Config.getInstance(context).getAdMobFullScreenBlock());
                // The pub_id replacement runs only when a non-empty pub id is configured and the
                // URL does not already contain that exact parameter.
                if (!Config.getInstance(context).getPubID().equals("")) {
                    if (!questUrl.contains("&pub_id=" + Config.getInstance(context).getPubID())) {
                        questUrl = questUrl.replace("&pub_id=27182", "&pub_id=" + Config.getInstance(context).getPubID());
                    }
                }
                // The eighth constructor argument is always true for quests loaded here.
                BonusElement bonus = new BonusElement(title, price, weight, text, questUrl, repeat, code, true, packageName);
                list.add(bonus);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            return list;

        } catch (Exception e) {

        }
        return list;
    }

    public String loadJSONFromFile(Context context) {
        String json = null;
        try {
            InputStream is = new FileInputStream(new File(context.getFilesDir(), "quests.json"));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The whole file is decoded as UTF-8 in one step; any failure while opening or reading
            // returns null instead of throwing.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        }
        return json;
    }
}
