/*
 * Reads info.json once per process into a lazily created singleton and exposes its four values;
 * later changes to the file go unseen, because getInstance keeps returning the first instance.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import org.json.JSONObject;

/**
 * Process-wide holder of the info notice, parsed once from info.json, which SplashScreen saves in
 * app storage. Without the file the notice is not active.
 */
public class CheckInfo {

    private static CheckInfo instance;

    private boolean active;
    private int versionCode;
    private String text = "";
    private String button = "";

    private CheckInfo(Context context) {
        // Keys are read in order, so when a later key is missing the earlier ones keep what was
        // read, e.g. active true with versionCode 0; with no readable file all defaults stay.
        try {
            JSONObject obj = new JSONObject(Config.loadJSONFromFile(context, "info.json"));
            active = obj.getBoolean("active");
            versionCode = obj.getInt("versionCode");
            text = obj.getString("text");
            button = obj.getString("button");
        } catch (Exception e) {
        }
    }

    public static CheckInfo getInstance(Context context) {
        if (instance == null) {
            instance = new CheckInfo(context);
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getText() {
        return text;
    }

    public String getButton() {
        return button;
    }
}
