/*
 * Resolves the app's data-binding layouts to binding objects. layoutIds turns a layout resource id
 * into a local index, and getDataBinder switches on that index. It checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding, either by mapping
 * child views itself or by handing only the root to the binding's constructor. Ids not registered
 * here produce null, and collectDependencies adds the library's base adapters mapper. The
 * multi-root overload, getLayoutId and convertBrIdToString resolve nothing.
 */
package best.hd.wallpapers.beautiful.model;

import app.databinding.CategoryItemBindingImpl;
import app.databinding.CategoryListBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.CoordFrameBinding;
import app.databinding.CoordFrameOnlyBinding;
import app.databinding.CoordToolbarBinding;
import app.databinding.DrawerTabsBinding;
import app.databinding.FrameToolbarBinding;
import app.databinding.ImageProgressBinding;
import app.databinding.MoreItemBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.AdItemBindingImpl;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.RecyclerProgressListBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.ViewBindingBase;
import app.databinding.WallpaperDetailBindingImpl;
import app.databinding.WallpaperItemBindingImpl;

import best.hd.wallpapers.beautiful.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each layout gets a local index from 1 to 17, and
 * the switch in getDataBinder uses that index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These indices are only what layoutIds stores and what the switch keys on; each must stay
     * distinct.
     */
    private static final int LAYOUT_AALPADAPTERCATEGORYLIST = 1;

    private static final int LAYOUT_AALPADAPTERMORE = 2;

    private static final int LAYOUT_AALPADAPTERWPSMGRID = 3;

    private static final int LAYOUT_AFOKNATIVEMEDIUM = 4;

    private static final int LAYOUT_AFOKNATIVESMALL = 5;

    private static final int LAYOUT_ALPBANNER = 6;

    private static final int LAYOUT_ALPCWACTIVITYFAVOR = 7;

    private static final int LAYOUT_ALPCWACTIVITYMORE = 8;

    private static final int LAYOUT_ALPCWACTIVITYSEARCHRESULT = 9;

    private static final int LAYOUT_ALPCWACTIVITYTABS = 10;

    private static final int LAYOUT_ALPCWACTIVITYWPSBG = 11;

    private static final int LAYOUT_FALPFRAGMENTCATEGORYLIST = 12;

    private static final int LAYOUT_FALPFRAGMENTFIRST = 13;

    private static final int LAYOUT_FALPFRAGMENTMORE = 14;

    private static final int LAYOUT_FALPFRAGMENTWPSBG = 15;

    private static final int LAYOUT_FALPFRAGMENTWPSM = 16;

    private static final int LAYOUT_FALPFRAGMENTWPSMM2 = 17;

    /**
     * Capacity 17 matches the number of layouts. SparseIntArray.get returns 0 for an unknown key,
     * so the indices start at 1 and the lookups test for > 0. Adding a layout means a new
     * constant, a put here, and a case in getDataBinder.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);
    static {
        // Each put pairs a resource id with its index; if a layout is missing here, getDataBinder
        // returns null for it even when its case exists.
        layoutIds.put(R.layout.aalp_adapter_category_list, LAYOUT_AALPADAPTERCATEGORYLIST);
        layoutIds.put(R.layout.aalp_adapter_more, LAYOUT_AALPADAPTERMORE);
        layoutIds.put(R.layout.aalp_adapter_wpsm_grid, LAYOUT_AALPADAPTERWPSMGRID);
        layoutIds.put(R.layout.afok_native_medium, LAYOUT_AFOKNATIVEMEDIUM);
        layoutIds.put(R.layout.afok_native_small, LAYOUT_AFOKNATIVESMALL);
        layoutIds.put(R.layout.alp_banner, LAYOUT_ALPBANNER);
        layoutIds.put(R.layout.alpcw_activity_favor, LAYOUT_ALPCWACTIVITYFAVOR);
        layoutIds.put(R.layout.alpcw_activity_more, LAYOUT_ALPCWACTIVITYMORE);
        layoutIds.put(R.layout.alpcw_activity_search_result, LAYOUT_ALPCWACTIVITYSEARCHRESULT);
        layoutIds.put(R.layout.alpcw_activity_tabs, LAYOUT_ALPCWACTIVITYTABS);
        layoutIds.put(R.layout.alpcw_activity_wpsbg, LAYOUT_ALPCWACTIVITYWPSBG);
        layoutIds.put(R.layout.falp_fragment_category_list, LAYOUT_FALPFRAGMENTCATEGORYLIST);
        layoutIds.put(R.layout.falp_fragment_first, LAYOUT_FALPFRAGMENTFIRST);
        layoutIds.put(R.layout.falp_fragment_more, LAYOUT_FALPFRAGMENTMORE);
        layoutIds.put(R.layout.falp_fragment_wpsbg, LAYOUT_FALPFRAGMENTWPSBG);
        layoutIds.put(R.layout.falp_fragment_wpsm, LAYOUT_FALPFRAGMENTWPSM);
        layoutIds.put(R.layout.falp_fragment_wpsm_m2, LAYOUT_FALPFRAGMENTWPSMM2);
    }

    @Override
    public List collectDependencies() {
        // Capacity 1 holds the single dependency, the base adapters mapper from the data binding
        // library, whose own layouts are then resolved alongside these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unregistered id, the tag check is skipped entirely and the method falls through
        // to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag fails before any case is chosen, so even a registered id throws for an
            // untagged view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            // Each case label is a local index, so each case pairs with one put above and one
            // expected tag string.
            case  LAYOUT_AALPADAPTERCATEGORYLIST: {
                // The tag must match exactly: a view tagged "layout/aalp_adapter_more_0" that
                // arrives with the category list id throws the IllegalArgumentException below
                // rather than getting the wrong binding.
                if("layout/aalp_adapter_category_list_0".equals(tag)) {
                    // mapBindings returns three views, and the casts below assume index 0 is the
                    // ConstraintLayout, 1 the SimpleDraweeView and 2 the TextView. A layout change
                    // that moves them throws ClassCastException.
                    Object[] bindings = ViewBindingBase.mapBindings(view, 3, null, CategoryItemBindingImpl.sViewsWithIds);
                    SimpleDraweeView categoryImage = (SimpleDraweeView) bindings[1];
                    ConstraintLayout categoryLayout = (ConstraintLayout) bindings[0];
                    TextView categoryName = (TextView) bindings[2];
                    // The constructor takes the views in a different order from the array: image,
                    // layout, then name.
                    CategoryItemBindingImpl binding = new CategoryItemBindingImpl(null, view, categoryImage, categoryLayout, categoryName);
                    // -1L sets every bit of dirtyFlags, marking all bound values as changed.
                    binding.dirtyFlags = -1L;
                    // Clears the plain tags of the two mapped views. The keyed setTag on the root
                    // below is stored apart from the root's own plain tag.
                    binding.image.setTag(null);
                    binding.labelContainer.setTag(null);
                    // tag the root view with its binding
                    view.setTag(2131230882, binding);
                    // Requests a full rebind before the binding is returned.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for aalp_adapter_category_list is invalid. Received: " + tag);
            }
            case  LAYOUT_AALPADAPTERMORE: {
                if("layout/aalp_adapter_more_0".equals(tag)) {
                    // This case and the later single-argument cases pass only the root view; no
                    // pre-mapped views are handed over from here.
                    return new MoreItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for aalp_adapter_more is invalid. Received: " + tag);
            }
            case  LAYOUT_AALPADAPTERWPSMGRID: {
                if("layout/aalp_adapter_wpsm_grid_0".equals(tag)) {
                    return new WallpaperItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for aalp_adapter_wpsm_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_AFOKNATIVEMEDIUM: {
                if("layout/afok_native_medium_0".equals(tag)) {
                    // The class names do not follow the layout names: afok_native_medium builds an
                    // AdItemBindingImpl and afok_native_small a NativeAdBindingImpl.
                    return new AdItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for afok_native_medium is invalid. Received: " + tag);
            }
            case  LAYOUT_AFOKNATIVESMALL: {
                if("layout/afok_native_small_0".equals(tag)) {
                    return new NativeAdBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for afok_native_small is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPBANNER: {
                if("layout/alp_banner_0".equals(tag)) {
                    // Same three-view mapping as the category case, using ContainerBindingImpl's
                    // table: 0 is the root ConstraintLayout, 1 the TextView and 2 the FrameLayout.
                    Object[] bindings = ViewBindingBase.mapBindings(view, 3, null, ContainerBindingImpl.sViewsWithIds);
                    TextView bannerText = (TextView) bindings[1];
                    FrameLayout bannerFrame = (FrameLayout) bindings[2];
                    ConstraintLayout bannerRoot = (ConstraintLayout) bindings[0];
                    ContainerBindingImpl binding = new ContainerBindingImpl(null, view, bannerFrame, bannerRoot);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    // tag the root view with its binding
                    view.setTag(2131230882, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for alp_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPCWACTIVITYFAVOR: {
                if("layout/alpcw_activity_favor_0".equals(tag)) {
                    return new CoordToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for alpcw_activity_favor is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPCWACTIVITYMORE: {
                if("layout/alpcw_activity_more_0".equals(tag)) {
                    return new FrameToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for alpcw_activity_more is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPCWACTIVITYSEARCHRESULT: {
                if("layout/alpcw_activity_search_result_0".equals(tag)) {
                    return new CoordFrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for alpcw_activity_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPCWACTIVITYTABS: {
                if("layout/alpcw_activity_tabs_0".equals(tag)) {
                    return new DrawerTabsBinding(view);
                }
                throw new IllegalArgumentException("The tag for alpcw_activity_tabs is invalid. Received: " + tag);
            }
            case  LAYOUT_ALPCWACTIVITYWPSBG: {
                if("layout/alpcw_activity_wpsbg_0".equals(tag)) {
                    return new CoordFrameOnlyBinding(view);
                }
                throw new IllegalArgumentException("The tag for alpcw_activity_wpsbg is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTCATEGORYLIST: {
                if("layout/falp_fragment_category_list_0".equals(tag)) {
                    // Layout and binding names differ here as well: falp_fragment_category_list
                    // builds a RecyclerProgressListBinding and falp_fragment_wpsm a
                    // CategoryListBindingImpl. The tag string, not the class name, decides.
                    return new RecyclerProgressListBinding(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_category_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTFIRST: {
                if("layout/falp_fragment_first_0".equals(tag)) {
                    return new ImageProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_first is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTMORE: {
                if("layout/falp_fragment_more_0".equals(tag)) {
                    return new ProgressRecyclerBinding(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_more is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTWPSBG: {
                if("layout/falp_fragment_wpsbg_0".equals(tag)) {
                    return new WallpaperDetailBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_wpsbg is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTWPSM: {
                if("layout/falp_fragment_wpsm_0".equals(tag)) {
                    return new CategoryListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_wpsm is invalid. Received: " + tag);
            }
            case  LAYOUT_FALPFRAGMENTWPSMM2: {
                if("layout/falp_fragment_wpsm_m2_0".equals(tag)) {
                    return new RefreshListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for falp_fragment_wpsm_m2 is invalid. Received: " + tag);
            }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is still required, but the switch below has no cases, so a registered id
            // with tagged views also ends at null; none of these layouts is handled as several
            // root views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Only DataBindingUtil.bind(View) asks for a layout by its tag; the app binds through inflate
     * and setContentView, which pass the layout id, so no tag is known here.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The bindings declare no BR ids (their setVariable handles none), so no id has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
