/*
 * Tab whose class-wide static flag makes loadData reload; onLoadFinished, called from onReady
 * before loading begins, clears it again.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

public class FlapFragmentFlapNewM2 extends FlapFragmentTabClassM2 {

    public static boolean reloadPending = false;

    @Override
    public final boolean needsRefresh() {
        return reloadPending;
    }

    @Override
    public final void onLoadFinished() {
        reloadPending = false;
    }

    public FlapFragmentFlapNewM2() {
    }

    public FlapFragmentFlapNewM2(int i) {
    }
}
