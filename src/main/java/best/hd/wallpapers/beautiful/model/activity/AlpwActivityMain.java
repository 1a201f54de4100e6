/*
 * Base screen that pauses and resumes a shared unlock countdown across the app's screens. The
 * static startedCount counts started subclass screens. The first onStart restores the saved
 * remaining time and starts the timer, and the onStop that brings the count back to zero cancels
 * it and saves the remaining time to preferences. Both methods are final, so subclasses cannot
 * skip this bookkeeping.
 */
package best.hd.wallpapers.beautiful.model.activity;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.UnlockCountDownTimer;

public class AlpwActivityMain extends AppCompatActivity {
    /**
     * Static, so every subclass instance shares it; when one screen opens another, the new onStart
     * runs before the old onStop and the count stays above zero.
     */
    public static int startedCount = 0;

    @Override
    public final void onStart() {
        super.onStart();
        int i = startedCount + 1;
        startedCount = i;
        if (i == 1) {
            long millisUntilFinished = ((SharedPreferences) AppPrefs.getInstance(this).backing).getLong("alpcw_millis_until_finished", 0L);
            // A stored -1 keeps the timer off. 0, which is the default for a missing key, and
            // other non-positive values restart from UnlockCountDownTimer.durationMillis. The
            // timer ticks every 2000 ms.
            if (millisUntilFinished != -1) {
                if (millisUntilFinished <= 0) {
                    millisUntilFinished = UnlockCountDownTimer.durationMillis;
                }
                if (millisUntilFinished > 0) {
                    UnlockCountDownTimer timer = new UnlockCountDownTimer(millisUntilFinished, 2000L);
                    timer.isFinished = false;
                    timer.context = this;
                    AppConstants.unlockTimer = timer;
                    timer.start();
                    UnlockCountDownTimer.isRunning = true;
                }
            }
        }
    }

    @Override
    public final void onStop() {
        int i = startedCount - 1;
        startedCount = i;
        if (i == 0 && UnlockCountDownTimer.isRunning) {
            UnlockCountDownTimer unlockTimer = AppConstants.unlockTimer;
            if (unlockTimer != null) {
                unlockTimer.cancel();
                UnlockCountDownTimer.isRunning = false;
                AppPrefs prefs = AppPrefs.getInstance(unlockTimer.context);
                // A positive saved value lets the next first onStart resume from it instead of
                // from the full duration.
                long millisUntilFinished = unlockTimer.millisUntilFinished;
                ((SharedPreferences) prefs.backing).edit().putLong("alpcw_millis_until_finished", millisUntilFinished).apply();
            }
        }
        super.onStop();
    }
}
