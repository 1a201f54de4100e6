/*
 * Tab whose prepareLoad does nothing, so updatePageCount pages from whatever offset is already
 * set.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentSearchResult extends FlapFragmentTabClass {
    @Override
    public final void prepareLoad() {
    }

    public FlapFragmentSearchResult() {}

    public FlapFragmentSearchResult(int i) {}
}
