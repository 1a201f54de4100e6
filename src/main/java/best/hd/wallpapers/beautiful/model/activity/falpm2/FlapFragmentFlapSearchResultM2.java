/*
 * Tab for search results where pull-to-refresh only hides the spinner and leaves the list
 * unchanged.
 */
package best.hd.wallpapers.beautiful.model.activity.falpm2;

public class FlapFragmentFlapSearchResultM2 extends FlapFragmentTabClassM2 {

    @Override
    public final void reloadAll() {
        binding.refreshLayout.setRefreshing(false);
    }

    public FlapFragmentFlapSearchResultM2() {
    }

    public FlapFragmentFlapSearchResultM2(int i) {
    }
}
