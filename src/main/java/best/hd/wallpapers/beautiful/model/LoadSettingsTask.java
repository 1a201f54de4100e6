/*
 * Retry handler for the settings download: when a request fails, it reissues the
 * settings/settings.json request through AlpcwUtil with an attempt count one higher, keeping the
 * page or switching to the fallback.
 */
package best.hd.wallpapers.beautiful.model;

import network.Retryable;

import android.app.Activity;

public final class LoadSettingsTask implements Retryable {

    public final NalpVolleyConnect connection;
    public final int attempt;
    public final Activity activity;
    public final int page;
    public final int fallbackPage;

    // Retries the same page twice, then switches to the fallback page if there is one.
    @Override
    public final void onFailure() {

        // Starting at attempt 0, attempts 1 and 2 retry page; attempt 3 uses fallbackPage with -1
        // as its own fallback, and a failure there stops, because attempt is past 2 and
        // fallbackPage is negative.
        if (attempt < 2) {
            AlpcwUtil.getInstance().npwLoadSettingsLink(
                    activity, connection,
                    "settings/settings.json", page, fallbackPage, attempt + 1);
        } else if (fallbackPage >= 0) {
            AlpcwUtil.getInstance().npwLoadSettingsLink(
                    activity, connection,
                    "settings/settings.json", fallbackPage, -1, attempt + 1);
        }
    }

    public LoadSettingsTask(NalpVolleyConnect connection, int attempt,
                     Activity activity, int page, int fallbackPage) {
        this.connection = connection;
        this.attempt = attempt;
        this.activity = activity;
        this.page = page;
        this.fallbackPage = fallbackPage;
    }

}
