/*
 * Runs two independent counting loops on background threads. doWork advances the static progress
 * counter one step per base delay. Once per 9999-step cycle it adds calcResult() to the static
 * total and saves it to User and to the "count" preference. postUITV runs its own per-instance
 * counter, one millisecond slower per step, and posts its value to a TextView and a ProgressBar.
 * Near the end of each cycle it shows total with a short colour flash. stopWork and stopWorkUI
 * each end their loop at its next check.
 */
package ps.dogeserverminer.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Simulation2 {


    /**
     * Holds whichever loop was started last, since both methods assign it.
     */
    private Thread thread;
    /**
     * progress and total are static and shared by every instance; uiProgressStatus and
     * uiProgress belong to each instance.
     */
    private static int progress;





    public  static volatile long total = 0;
    public volatile boolean isWake;

    private volatile boolean isWorking = true;
    int uiProgressStatus = 0;
    int uiProgress = 0;



    private int progressStatus = 0;
    /**
     * Bound to the looper of the thread that constructs this object. Construction must happen on a
     * thread with a looper, normally the main thread, for the posts to reach the views.
     */
    private Handler handler = new Handler();

    public void doWork(Context context) {
        // Set to true here so a loop stopped by stopWork can be started again.
        isWorking = true;
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // doSomeWork wraps 9999 to 0 before it increments, so for example 9999 becomes 0
                // and then 1. progressStatus therefore stays between 1 and 9999, and the loop ends
                // only when isWorking turns false.
                while (progressStatus < 10000 && isWorking) {


                    progressStatus = doSomeWork();


                    // 9998 is reached exactly once per cycle, so each cycle adds one calcResult()
                    // to total.
                    if (progressStatus == 9998 ){

                        total+=calcResult();

                        User.setCurrentNumber(total);

                        SharedPreferences sp = context.getSharedPreferences("count", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong("count", User.getCurrentNumber());
                        editor.commit();

                    }




                    }
            }
            private int doSomeWork() {
                try {

                    Thread.sleep(Config.getInstance(context).getBaseDellayMillis());

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (progress == 9999) progress = 0;
                return ++progress;
            }
        });
        thread.start();
    }

    public static int bonusLevel;

    /**
     * Maps bonusLevel to the amount added per cycle. Level 0 or below gives 80, levels 1 to 9 rise
     * from 100 to 230, and level 10 and above gives 240. total is shown in thousandths, so level 3
     * adds 130, which displays as 0.13.
     */
    public static int calcResult() {
        if (bonusLevel == 1) {
            return 100;
        } else if (bonusLevel == 2) {
            return 110;
        } else if (bonusLevel == 3) {
            return 130;
        } else if (bonusLevel == 4) {
            return 140;
        } else if (bonusLevel == 5) {
            return 160;
        } else if (bonusLevel == 6) {
            return 180;
        } else if (bonusLevel == 7) {
            return 190;
        } else if (bonusLevel == 8) {
            return 210;
        } else if (bonusLevel == 9) {
            return 230;
        } else if (bonusLevel >= 10) {
            return 240;
        } else {
            return 80;
        }
    }



    public void stopWork() {
        isWorking = false;

    }


    public void postUITV(TextView textView, TextView progressTV, ProgressBar progressBar, Context context) {

        isWake = true;

        thread = new Thread(new Runnable() {

            @Override
            public void run() {


                while (uiProgressStatus < 10000 && isWake) {
                    uiProgressStatus = doSomeWork();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division turns the step into a per-mille figure; for example
                            // 5437 shows as "543".
                            progressTV.setText("" + uiProgressStatus / 10);
                            progressBar.setProgress(uiProgressStatus);
                        }
                    });


                    // This is true at both 9998 and 9999, so the total display is posted twice per
                    // cycle.
                    if (uiProgressStatus >= 9998) {


                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Shows total in thousandths with up to two decimals and English
                                // symbols. For example, 12340 shows as "12.34" and 2000 as "2".
                                DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

                                format.setMaximumFractionDigits(2);

                                String finalRes = format.format(total / 1000f);
                                textView.setText(finalRes);
                                textView.setTextColor(Color.parseColor("#41DAAE"));

                                Handler handler = new Handler();
                                // Returns the text to its normal colour one second after the green
                                // flash.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        textView.setTextColor(Color.parseColor("#EAEAEA"));
                                    }
                                }, 1000);
                            }
                        }, 100);
                    }
                }
            }
            private int doSomeWork() {
                try {

                        Thread.sleep(Config.getInstance(context).getBaseDellayMillis() + 1);

                    } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (uiProgress == 9999) uiProgress = 0;
                return ++uiProgress;
            }
        });
        thread.start();

    }


    public void stopWorkUI() {
        isWake = false;
    }


}
