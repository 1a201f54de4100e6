/*
 * Tab whose reloadAll only stops the pull-to-refresh spinner and does not reload any data.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

public class FlapFragmentFlapFavorM2 extends FlapFragmentTabClassM2 {

    @Override
    public final void reloadAll() {
        binding.refreshLayout.setRefreshing(false);
    }

    public FlapFragmentFlapFavorM2() {
    }

    public FlapFragmentFlapFavorM2(int i) {
    }
}
