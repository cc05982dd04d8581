/*
 * Builds one Retrofit instance per process with a Gson converter and an RxJava 3 call adapter, so
 * the api interface's methods can return RxJava types; getJSONApi makes a proxy of
 * JSONPlaceHolderApi on it.
 */
package ps.dogeserverminer.app;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit client of the backend, whose address is the system property "server".
 */
public class NetworkService {

    private static NetworkService instance;
    private final Retrofit retrofit;

    private NetworkService(Context context) {
        // The address is read only here, on the first getInstance; setting the server property
        // later does not move an existing instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(server())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static NetworkService getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkService(context);
        }
        return instance;
    }

    /** The backend's and the config files' address, ending in "/". */
    static String server() {
        return System.getProperty("server", "https://config.example/");
    }

    public JSONPlaceHolderApi getJSONApi() {
        return retrofit.create(JSONPlaceHolderApi.class);
    }
}
