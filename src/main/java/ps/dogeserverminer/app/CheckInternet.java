/*
 * SplashScreen opens this screen when no network is active; it only shows its layout, whose text
 * says so.
 */
package ps.dogeserverminer.app;

import android.os.Bundle;

/**
 * Shown when there is no network: it only says that there is no connection.
 */
public class CheckInternet extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_internet);
    }
}
