package ps.dogeserverminer.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyJsonObject3 {

    public ArrayList<Banner> load(Context context) {

        ArrayList<Banner> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("banner");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String url = jo_inside.getString("url");
                String w = jo_inside.getString("urlw");
                boolean show = jo_inside.getBoolean("show");
                list.add(new Banner(w,url,show));
            }
        } catch (Exception e) {
        }
        return list;

    }

    public String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = new FileInputStream(new File(context.getFilesDir(), "bannersBig.json"));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
