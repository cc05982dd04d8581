/*
 * Launch screen that, when online, starts two background threads. One downloads six JSON files and
 * the other fills a progress bar to 100 in 30 ms steps. Meanwhile onStart asks Google Play for an
 * app update and, unless a flexible update flow starts, schedules startPlaces three seconds later.
 * Whichever path calls startPlaces first moves on to RegistrationActivity. Nothing waits for the
 * downloads, so the next screen can open before every file is written.
 */
package ps.dogeserverminer.app;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mopub.common.SdkInitializationListener;

public class SplashScreen extends BaseActivity {

    Parcer parcer = new Parcer();
    ProgressBar splashProgress;


    TextView splashTW;

    /**
     * Written by the progress thread and read by the posted UI runnables, which see its value when
     * they run, not when they were posted.
     */
    int count;


    private final Handler handler = new Handler();

   
    private static int REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_screen);

        // When offline, only CheckInternet is started. This screen stays open and the downloads
        // and progress bar are skipped, though onStart still runs its update check.
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(getApplicationContext(), CheckInternet.class);
        startActivity(intent);
        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Language code of the system locale, for example "en", which picks the file
                    // for that language.
                    String currentLang = Resources.getSystem().getConfiguration().locale.getLanguage();
                    String server = NetworkService.server();

                    // Each file is first requested for the device language. When downloadFile
                    // reports failure, default.json at the same path is fetched into the same
                    // local file. The local names given here include reward.json, which
                    // RewardObject reads.
                    boolean isTest = parcer.downloadFile(server + "doge_server_mining/105/" + currentLang + ".json", getApplicationContext(), "test.json");
                    if (!isTest) {
                        parcer.downloadFile(server + "doge_server_mining/105/default.json", getApplicationContext(), "test.json");
                    }

                    boolean isTask = parcer.downloadFile(server + "doge_server_mining/105/quest/" + currentLang + ".json", getApplicationContext(), "quests.json");
                    if (!isTask) {
                        parcer.downloadFile(server + "doge_server_mining/105/quest/default.json", getApplicationContext(), "quests.json");
                    }
                    boolean isBanners = parcer.downloadFile(server + "doge_server_mining/105/banners/" + currentLang + ".json", getApplicationContext(), "banners.json");
                    if (!isBanners) {
                        parcer.downloadFile(server + "doge_server_mining/105/banners/default.json", getApplicationContext(), "banners.json");
                    }
                    boolean isReward = parcer.downloadFile(server + "doge_server_mining/105/banners/reward/" + currentLang + ".json", getApplicationContext(), "reward.json");
                    if (!isReward) {
                        parcer.downloadFile(server + "doge_server_mining/105/banners/reward/default.json", getApplicationContext(), "reward.json");
                    }

                    boolean isBannersBig = parcer.downloadFile(server + "doge_server_mining/105/banners/full/" + currentLang + ".json", getApplicationContext(), "bannersBig.json");
                    if (!isBannersBig) {
                        parcer.downloadFile(server + "doge_server_mining/105/banners/full/default.json", getApplicationContext(), "bannersBig.json");
                    }
                    boolean isInfo = parcer.downloadFile(server + "doge_server_mining/105/1.4/" + currentLang + ".json", getApplicationContext(), "info.json");
                    if (!isInfo) {
                        parcer.downloadFile(server + "doge_server_mining/105/1.4/default.json", getApplicationContext(), "info.json");
                    }

                    }
            }).start();


            splashTW = findViewById(R.id.txtSplashScreen);
            splashProgress = findViewById(R.id.progressSplashScreen);

            new Thread(new Runnable() {
                public void run() {
                    // 100 steps of 30 ms take about three seconds, which matches the delay used by
                    // the update check.
                    while (count < 100) {
                        count++;
                        // Update the progress bar
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // post runs the view updates on the UI thread, because views cannot be
                        // changed from this background thread.
                        splashProgress.post(new Runnable() {
                            public void run() {

                                splashProgress.setProgress(count);
                                splashTW.setText(count + "%");

                                // Several posted runnables can see count at 100, so startPlaces
                                // may be called more than once from here.
                                if (count > 99) {
                                    startPlaces();
                                }
                            }
                        });
                    }
                }
            }).start();

        }

    }

 

    /**
     * Reached from the progress thread, the update check and the update result. The first call
     * starts RegistrationActivity and finishes this screen; later calls do nothing.
     */
    final void startPlaces() {
        // finish() below is what makes isFinishing true, which turns every later call into a
        // no-op.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(SplashScreen.this, RegistrationActivity.class);
        startActivity(intent);
        finish();


    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private AppUpdateManager mAppUpdateManager;

    /**
     * Marks the update flow's result in onActivityResult.
     */
    private static final int RC_APP_UPDATE = 11;

    @Override
    protected void onStart() {
        super.onStart();
        // A new manager is created and the listener registered on every onStart. The listener is
        // removed on onStop, INSTALLED or CANCELED.
        mAppUpdateManager = AppUpdateManagerFactory.create(SplashScreen.this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo info) -> {
            // A flexible update lets the app keep running while it downloads. In that case the
            // screen waits for onActivityResult instead of scheduling startPlaces here.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    mAppUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, SplashScreen.this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException ex) {
                    // If the flow cannot start, nothing is scheduled here, and the progress
                    // thread's call is what moves the screen on.
                    ex.printStackTrace();
                }
            } else if (info.installStatus() == InstallStatus.INSTALLED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);


                Log.e("TAG", "checkForAppUpdateAvailability: something else");
            }
        });
    }

 

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the listener from the manager created in the matching onStart. onStart
        // registers it again on a new manager.
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_APP_UPDATE) {

            // The screen moves on after three seconds whether the user accepted, declined or the
            // flow failed. Only a result other than RESULT_OK is logged.
            if (resultCode != RESULT_OK) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
                Log.e("TAG", "onActivityResult: app download failed");
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);
            }
        }
    }


    /**
     * Tracks the flexible update's install state. It shows a toast once the update is downloaded,
     * unregisters itself on INSTALLED or CANCELED, and logs any other status.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Toast.makeText(SplashScreen.this, "Update Complete!", Toast.LENGTH_SHORT).show();

            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }

            } else if (state.installStatus() == InstallStatus.CANCELED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            } else {
                Log.e("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }


}
