/*
 * Random tab that reloads through a static refreshPending flag shared by all instances. When the
 * base loadData has no first load pending and the flag is true, it queues a reload, then
 * onLoadFinished clears the flag.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFlapRandom extends FlapFragmentTabClass {
    public static boolean refreshPending;
    @Override // best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass
    public final boolean needsRefresh() {
        return refreshPending;
    }

    @Override // best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass
    public final void onLoadFinished() {
        refreshPending = false;
    }

    public FlapFragmentFlapRandom() {}

    public FlapFragmentFlapRandom(int i) {}
}
