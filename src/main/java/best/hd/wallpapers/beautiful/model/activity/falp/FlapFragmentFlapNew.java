/*
 * Tab that reloads through a static refreshPending flag, which the base loadData reads via
 * needsRefresh and clears via onLoadFinished.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFlapNew extends FlapFragmentTabClass {
    public static boolean refreshPending;

    @Override
    public final boolean needsRefresh() { return refreshPending; }
    @Override
    public final void onLoadFinished() { refreshPending = false; }

    public FlapFragmentFlapNew() {}

    public FlapFragmentFlapNew(int i) {}
}
