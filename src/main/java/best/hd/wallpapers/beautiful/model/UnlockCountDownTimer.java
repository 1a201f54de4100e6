package best.hd.wallpapers.beautiful.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

/**
 * Bộ đếm ngược dành cho Mở Khóa
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    /**
     * Default countdown length: 600000 ms is 10 minutes.
     */
    public static long durationMillis = 600000;
    /**
     * Compared with the remaining time in onTick. A value of 0 or less turns that check off.
     */
    public static long triggerMillis;
    public static boolean isRunning;
    public static boolean isUnlockMode;
    /**
     * Trạng thái hoàn thành lớp 1 hay chưa
     */
    public static boolean isClassOneFinished;
    /**
     * Trạng thái cần hiện reward để thưởng
     */
    public static boolean isRewardPending;

    /**
     * Must be set before the timer fires, because onFinish and onTick read preferences through it.
     */
    public Context context;
    public boolean isFinished;
    public long millisUntilFinished;

    /**
     * @param durationMillis    - số mili giây cần đếm ngược
     * @param countDownInterval - thời gian xuất sự kiện theo mỗi khoảng cách mili giây
     */
    public UnlockCountDownTimer(long durationMillis, long countDownInterval) {
        super(durationMillis, countDownInterval);
    }

    /**
     * Outside unlock mode, finishing also completes class one. In both modes it resets the saved
     * remaining time to -1 and sets is_fok_unlocked_all.
     */
    @Override
    public void onFinish() {
        if (!isUnlockMode) {
            isFinished = true;
            isClassOneFinished = true;
            ((SharedPreferences) AppPrefs.getInstance(context).backing)
                    .edit().putBoolean("class_one_finished", true)
                    .apply();
        }
        isRunning = false;
        ((SharedPreferences) AppPrefs.getInstance(context).backing)
                .edit().putLong("alpcw_millis_until_finished", -1L)
                .apply();
        // Đánh dấu là đã mở khóa
        ((SharedPreferences) AppPrefs.getInstance(context).backing)
                .edit().putBoolean("is_fok_unlocked_all", true)
                .apply();
        // isAllUnlocked can still return false right after the flag is set, when the click count
        // is below the threshold. In that case the click check is requested instead of a reward.
        if (isUnlockMode) {
            if (AlpcwUtil.getInstance().isAllUnlocked(context)) {
                // cần hiển thị reward
                UnlockCountDownTimer.isRewardPending = true;
            } else {
                // set cần kiểm tra wpsbg
                AppPrefs.getInstance(context).setNeedCheckWpsbgClicked(true);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        if (isUnlockMode && !isFinished) {
            // trừ đi thời điểm trigger
            if (triggerMillis > 0 && millisUntilFinished - triggerMillis < 3000) {
                isFinished = true;
                isClassOneFinished = true;
                ((SharedPreferences) AppPrefs.getInstance(context).backing)
                        .edit().putBoolean("class_one_finished", true)
                        .apply();
            }
        }
    }

}
