/*
 * Hot tab that reloads through the static refreshPending flag. The flag is shared by all
 * instances: needsRefresh reports it to the base loadData, and onLoadFinished clears it once a
 * reload has been queued.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFlapHot extends FlapFragmentTabClass {
    public static boolean refreshPending;
    @Override // best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass
    public final boolean needsRefresh() {
        return refreshPending;
    }

    @Override // best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass
    public final void onLoadFinished() {
        refreshPending = false;
    }

    public FlapFragmentFlapHot() {}

    public FlapFragmentFlapHot(int i) {}
}
