/*
 * Loads test.json once into a JSONObject held by a lazily created singleton, and each getter reads
 * one key with an opt call, so a missing key or unreadable file gives the default instead of an
 * exception. The static loadJSONFromFile is also used by CheckInfo for info.json.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Process-wide app settings, parsed once from test.json, which SplashScreen saves in app storage.
 */
public class Config {

    private static Config instance;

    private JSONObject obj = new JSONObject();

    private Config(Context context) {
        try {
            // Any failure, such as a missing file or one that is not JSON, leaves obj as the empty
            // object, so every getter returns its default.
            obj = new JSONObject(loadJSONFromFile(context, "test.json"));
        } catch (Exception e) {
        }
    }

    public static Config getInstance(Context context) {
        if (instance == null) {
            instance = new Config(context);
        }
        return instance;
    }

    /** The AppMetrica API key. */
    public String getAdMobAppIdYandex() {
        return obj.optString("adMobAppIdYandex");
    }

    /** The Appodeal app key. */
    public String getAppodealId() {
        return obj.optString("aapodileId");
    }

    public String getAdMobFullScreenBlock() {
        return obj.optString("adMobFullScreenBlock");
    }

    /** The publisher id put into quest urls; "" when absent. */
    public String getPubID() {
        return obj.optString("pubID");
    }

    /** The delay of one mining step; 10 ms when absent. */
    public long getBaseDellayMillis() {
        return obj.optLong("baseDellayMillis", 10);
    }

    /** Reads a file that SplashScreen saved in app storage; null when it can't be read. */
    static String loadJSONFromFile(Context context, String name) {
        String json = null;
        try {
            FileInputStream isr = new FileInputStream(new File(context.getFilesDir(), name));
            // The buffer is sized by available() and decoded as UTF-8; an IOException prints its
            // trace and returns null.
            int size = isr.available();
            byte[] buffer = new byte[size];
            isr.read(buffer);
            isr.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
