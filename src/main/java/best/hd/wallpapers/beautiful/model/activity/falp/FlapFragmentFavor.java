/*
 * Sets the paging offset to the view model's favourite count before pages are counted.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFavor extends FlapFragmentTabClass {
    @Override
    public final void prepareLoad() {
        this.offset = this.viewModel.countFavorites();
    }
}
