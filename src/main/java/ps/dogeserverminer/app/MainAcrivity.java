/*
 * Seeds Simulation2's static total before starting its work, then binds the display to the three
 * views; onDestroy ends both the work and the display.
 */
package ps.dogeserverminer.app;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Mining screen: Simulation2 credits rewards in the background and shows the progress and the
 * total here, from the total saved under "count".
 */
public class MainAcrivity extends BaseActivity {

    private Simulation2 simulation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView balance = findViewById(R.id.balance);
        TextView percent = findViewById(R.id.miningPercent);
        ProgressBar progressBar = findViewById(R.id.miningProgress);

        simulation = new Simulation2();
        // Must come before doWork so that credited cycles add onto the saved count; MiningTest
        // starts at 1000 and sees it rise in steps of 80.
        Simulation2.total = getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0);
        simulation.doWork(getApplicationContext());
        simulation.postUITV(balance, percent, progressBar, getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the work and the display started in onCreate, one call each.
        simulation.stopWork();
        simulation.stopWorkUI();
    }
}
