/*
 * Tab with unchanged base behaviour; the int constructor ignores its argument.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

public class FlapFragmentFlapRandomSub extends FlapFragmentTabClass {
    public FlapFragmentFlapRandomSub() {}

    public FlapFragmentFlapRandomSub(int i) {}
}
