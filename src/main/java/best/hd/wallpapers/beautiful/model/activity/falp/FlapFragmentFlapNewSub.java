/*
 * Tab that keeps the base behaviour but puts nothing into the saved-state bundle; the int
 * constructor ignores its argument.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import android.os.Bundle;

public class FlapFragmentFlapNewSub extends FlapFragmentTabClass {
    public FlapFragmentFlapNewSub() {}

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
    }

    public FlapFragmentFlapNewSub(int i) {}
}
