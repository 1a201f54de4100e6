/*
 * Tab that forces a reload in loadData while its static flag, shared by every instance, is set;
 * onReady clears the flag as the reload starts.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

public class FlapFragmentFlapHotM2 extends FlapFragmentTabClassM2 {
    public static boolean reloadPending = false;

    @Override
    public final boolean needsRefresh() {
        return reloadPending;
    }

    @Override
    public final void onLoadFinished() {
        reloadPending = false;
    }

    public FlapFragmentFlapHotM2() {
    }

    public FlapFragmentFlapHotM2(int i) {
    }
}
