/*
 * Entry screen for Google sign-in. onCreate may hand off to the Info screen, sends offline users
 * to CheckInternet, and otherwise sets up analytics, a sign-in client that requests the email, and
 * a tap handler on the registration image. onStart initializes the ads and goes straight to
 * MainAcrivity when a Google account is already cached. A fresh sign-in comes back through
 * onActivityResult to handleSignInResult, which posts the user to the server through addUser and
 * then opens MainAcrivity.
 */
package ps.dogeserverminer.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends BaseActivity {

    GoogleSignInOptions gso;
    GoogleSignInClient mGoogleSignInClient;
    ImageView imageView;
    /**
     * Lets onActivityResult tell the sign-in result apart from any other activity result.
     */
    private static final int RC_SIGN_IN = 111;
    SharedPreferences sharedPreferences;
    private CheckInfo info;

    private static final String DATE_REG = "REG_DATE";


    int versionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_screen);

        info = CheckInfo.getInstance(getApplicationContext());

        SharedPreferences s = getSharedPreferences("check", MODE_PRIVATE);
        // The Info screen opens only when all three hold: info is active, its version equals
        // versionCode, and the "check" preference is false or unset. finish() does not end
        // onCreate, so the setup below still runs.
        if (info.isActive() && (info.getVersionCode() == versionCode)) {
            if (s.getBoolean("check", false) == false) {
                Intent intent = new Intent(RegistrationActivity.this, Info.class);
                startActivity(intent);
                finish();
            }
        }

        // When offline, CheckInternet is started but this screen is not finished. The sign-in
        // client and the click listener are never set up, so tapping the image does nothing.
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(getApplicationContext(), CheckInternet.class);
            startActivity(intent);
        } else {


            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(Config.getInstance(getApplicationContext()).getAdMobAppIdYandex()).build();
            // Инициализация AppMetrica SDK.
            YandexMetrica.activate(getApplicationContext(), config);
            // Отслеживание активности пользователей.
            YandexMetrica.enableActivityAutoTracking(getApplication());

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            GoogleSignIn.getLastSignedInAccount(this);
            mGoogleSignInClient = GoogleSignIn.getClient(RegistrationActivity.this, gso);
            imageView = findViewById(R.id.registration);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signIn();
                    }
                });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including the return from the sign-in flow. A cached account
        // means the user has signed in before, so the screen forwards to MainAcrivity and closes.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAppodealId(), Appodeal.BANNER);
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAppodealId(), Appodeal.REWARDED_VIDEO);
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAppodealId(), Appodeal.INTERSTITIAL);
        Appodeal.set728x90Banners(true);
        if (account != null) {
            User.setAccount(account);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainAcrivity in the
            // task instead of stacking another one.
            Intent intent = new Intent(getApplicationContext(), MainAcrivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }

    }


    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in, including a cancel by the user, as
            // ApiException, and its status code is logged. The screen then stays open so the user
            // can tap again.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            addUser(account);

            Intent intent = new Intent(getApplicationContext(), MainAcrivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();


        } catch (ApiException e) {
            e.printStackTrace();

            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences s = getSharedPreferences("check", MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        // Resetting the flag here means the next launch that meets the CheckInfo conditions shows
        // the Info screen again.
        editor.putBoolean("check", false);
        editor.commit();

    }

    private void addUser(GoogleSignInAccount account) {

        Calendar calendar = Calendar.getInstance();
        String id = account.getId();
        // The numeric id is the first eight characters of the account id. substring throws if the
        // id is shorter than eight characters, and parseInt throws NumberFormatException if those
        // characters are not digits. Eight digits always fit in an int.
        int idNumber = Integer.parseInt(id.substring(0, 8));
        String name = account.getDisplayName();

        sharedPreferences = getSharedPreferences(DATE_REG, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores month × 30 + hour. Calendar.MONTH starts at 0 and HOUR is the 12-hour value from
        // 0 to 11, so March at 3 PM gives 2 × 30 + 3 = 63.
        editor.putLong(DATE_REG, ((calendar.get(Calendar.MONTH)) * 30) + (calendar.get(Calendar.HOUR)));
        editor.commit();
        long time = 0;


        // The request is sent asynchronously, with time fixed at 0. handleSignInResult goes on to
        // MainAcrivity without waiting for the answer.
        Call<Post> call = NetworkService.getInstance(getApplicationContext())
                .getJSONApi()
                .add(id, idNumber, time, name);

        call.enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {

                if (response.isSuccessful()) {
                    Log.i("TAG", "post submitted to API." + response.body().toString());

                    // A successful response starts a new RegistrationActivity, whose onStart finds
                    // the cached account and forwards to MainAcrivity. A failed or unsuccessful
                    // response is only logged.
                    Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
                    startActivity(intent);
                    finish();
                }


            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {

                Log.i("TAG", "post submitted to API." + t.getMessage());

            }
        });
    }


}
