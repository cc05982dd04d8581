/*
 * Error screen whose reconnect button runs FadeOutAnimation on itself and reopens SplashScreen.
 * This screen is finished so that Back does not return to it.
 */
package ps.dogeserverminer.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class ServerLostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_lost);

        Button reconnect = findViewById(R.id.reconnect);

        reconnect.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);

            Intent intent = new Intent(ServerLostActivity.this, SplashScreen.class);
            startActivity(intent);

            finish();

        });
    }
}
