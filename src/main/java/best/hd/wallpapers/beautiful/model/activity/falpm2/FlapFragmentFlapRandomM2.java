/*
 * Tab reloaded by loadData whenever its static flag is set; the flag is shared across instances
 * and cleared by onLoadFinished when onReady starts loading.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

public class FlapFragmentFlapRandomM2 extends FlapFragmentTabClassM2 {

    public static boolean reloadPending = false;

    @Override
    public final boolean needsRefresh() {
        return reloadPending;
    }

    @Override
    public final void onLoadFinished() {
        reloadPending = false;
    }

    public FlapFragmentFlapRandomM2() {
    }

    public FlapFragmentFlapRandomM2(int i) {
    }
}
