package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.ClickDispatcher;

import com.google.android.material.tabs.TabLayout;

public abstract class DrawerTabsBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout navHeaderFrame;
    @NonNull
    public final FrameLayout navFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed as View.OnClickListener, so a ClickDispatcher can only be stored here if it implements
     * that interface. The subclass applies it to the frames and the root in executeBindings.
     */
    public View.OnClickListener clickHandler;

    public DrawerTabsBindingBase(Object obj, View view,
            FrameLayout contentFrame, DrawerLayout drawerLayout,
            FrameLayout navHeaderFrame, FrameLayout navFrame,
            FrameLayout bottomFrame, TabLayout tabLayout,
            Toolbar toolbar, ViewPager viewPager) {
        super(obj, view, 0);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.navHeaderFrame = navHeaderFrame;
        this.navFrame = navFrame;
        this.bottomFrame = bottomFrame;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the handler and raise a dirty bit so that the next executeBindings applies it.
     */
    public abstract void setClickHandler(ClickDispatcher handler);
}
