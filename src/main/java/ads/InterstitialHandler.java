/*
 * Runs InterstitialManager's delayed work on the handler's thread, keyed by the message's what
 * value. Messages 0 and 6 start a load, 2 opens the show gate by setting resumed, 3 shows the held
 * ad over this handler's activity, and 1 or any other value does nothing.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class InterstitialHandler extends Handler {
    public WeakReference managerRef;
    public Activity activity;
    //----------------------------------------------------------------------------------------------
    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The manager is held weakly, so get may return null; loading and showing are then
        // skipped, while message 2 still sets the static flag.
        InterstitialManager interstitialManager = (InterstitialManager) managerRef.get();
        switch (message.what) {
            case 0:
            case 6:
                if (interstitialManager != null) {
                    interstitialManager.loadAd();
                }
                break;
            case 1:
            default:
                break;
            case 2:
                InterstitialManager.resumed = true;
                break;
            case 3:
                if (interstitialManager != null) {
                    Activity activity = this.activity;
                    InterstitialAd interstitialAd = interstitialManager.interstitialAd;

                    if (interstitialAd != null) {
                        // The ad is shown over this handler's own activity field, not the
                        // manager's activity.
                        interstitialAd.show(activity);
                    } else {
                        // With no ad to show, showing is reset to false.
                        InterstitialManager.showing = false;
                    }
                }
                break;
        }
    }
}
