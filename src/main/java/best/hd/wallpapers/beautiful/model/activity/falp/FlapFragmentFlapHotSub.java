/*
 * Tab that keeps all base behaviour; the int constructor ignores its argument.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFlapHotSub extends FlapFragmentTabClass {
    public FlapFragmentFlapHotSub() {}

    public FlapFragmentFlapHotSub(int i) {}
}
