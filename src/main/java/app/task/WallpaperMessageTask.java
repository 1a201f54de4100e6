/*
 * Finishes a fragment action and reports it with a toast chosen by mode. Modes 0 and 1 end a
 * general action through endAction, with a success or failure message. Modes 2 and 3 end a
 * wallpaper action through endWallpaperAction. Every mode clears busy.
 */
package app.task;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentWpsbg;

public final class WallpaperMessageTask implements Runnable {
    public final int mode;
    public final FlapFragmentWpsbg flapFragmentWpsbg;
    public final Activity activity;

    public WallpaperMessageTask(FlapFragmentWpsbg f, FragmentActivity activity, int mode) {
        this.mode = mode;
        this.flapFragmentWpsbg = f;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                flapFragmentWpsbg.endAction();

                flapFragmentWpsbg.busy = false;
                Toast.makeText(activity, R.string.alpw_action_success, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                flapFragmentWpsbg.endAction();

                flapFragmentWpsbg.busy = false;
                Toast.makeText(activity, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
                break;

            case 2:
                flapFragmentWpsbg.endWallpaperAction();

                flapFragmentWpsbg.busy = false;
                Toast.makeText(activity, R.string.alpw_wallpaper_success, Toast.LENGTH_SHORT).show();
                break;

            default:
            // Any mode other than 0, 1 or 2 lands here and is reported as a failed wallpaper
            // action. For example, mode 7 calls endWallpaperAction and shows the failure toast.
            case 3:
                flapFragmentWpsbg.endWallpaperAction();
                Toast.makeText(activity, R.string.alpw_action_failed, Toast.LENGTH_SHORT).show();
                flapFragmentWpsbg.busy = false;
        }
    }
}
