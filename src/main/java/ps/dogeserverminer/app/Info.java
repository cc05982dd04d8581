/*
 * Shows an info screen whose button label and HTML text come from the CheckInfo singleton. On tap
 * it records in preferences that the screen was seen, opens registration and closes itself.
 */
package ps.dogeserverminer.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Info extends BaseActivity {

    public static final String INFO_CHECK = "check";
    private Button button;
    private TextView textView;
    CheckInfo info;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        info = CheckInfo.getInstance(getApplicationContext());
        button = findViewById(R.id.infoNext);
        textView = findViewById(R.id.info);
        button.setText(info.getButton());
        textView.setText(Html.fromHtml(info.getText()));
        // LinkMovementMethod makes links inside the rendered HTML respond to taps; without it they
        // only display.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "check" is both the preferences file name and the boolean key.
                // commit() writes synchronously, so the flag is stored before the next activity
                // starts.
                SharedPreferences preferences = getSharedPreferences(INFO_CHECK, Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = preferences.edit();
                ed.putBoolean(INFO_CHECK, true);
                ed.commit();
                startActivity(new Intent(Info.this, RegistrationActivity.class));
                // finish() removes this screen from the back stack, so Back from registration does
                // not return here.
                finish();
            }
        });
    }

}
