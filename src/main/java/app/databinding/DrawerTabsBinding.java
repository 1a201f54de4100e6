package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.ClickDispatcher;

import com.google.android.material.tabs.TabLayout;

public final class DrawerTabsBinding extends DrawerTabsBindingBase {
    public long dirtyFlags;
    public final ConstraintLayout constraintLayout;
    public static final SparseIntArray viewIdMap;

    static {
        // Values are slots in the objects array; 6, 7 and 8 feed the toolbar, tab layout and view
        // pager.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231284, 6); // Toolbar
        viewIdMap.put(2131231246, 7); // TabLayout
        viewIdMap.put(2131231302, 8); // ViewPager
        viewIdMap.put(2131230939, 9); // ImageView
        viewIdMap.put(2131230935, 10); // ImageView
        viewIdMap.put(2131230937, 11); // TextView
        viewIdMap.put(2131230943, 12); // ImageView
        viewIdMap.put(2131230945, 13); // TextView
        viewIdMap.put(2131230946, 14); // ImageView
        viewIdMap.put(2131230948, 15); // TextView
        viewIdMap.put(2131230940, 16); // ImageView
        viewIdMap.put(2131230942, 17); // TextView
    }

    public DrawerTabsBinding(View view) {
        // 18 slots, 0 through 17, where 17 is the highest value in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, viewIdMap));
    }

    private DrawerTabsBinding(View view, Object[] objects) {
        super(null,
                view,
                (FrameLayout) objects[2],
                (DrawerLayout) objects[0],
                (FrameLayout) objects[5],
                (FrameLayout) objects[3],
                (FrameLayout) objects[4],
                (TabLayout) objects[7],
                (Toolbar) objects[6],
                (ViewPager) objects[8]);
        dirtyFlags = -1;
        this.contentFrame.setTag(null);
        this.drawerLayout.setTag(null);
        this.navHeaderFrame.setTag(null);
        this.navFrame.setTag(null);
        this.bottomFrame.setTag(null);
        constraintLayout = (ConstraintLayout) objects[1];
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, then applied outside it. A
        // setClickHandler that lands after the clear sets bit 1 again, so its change waits for the
        // next pass and is not lost.
        long localFieldsDirty;
        synchronized (this) {
            localFieldsDirty = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener handler = this.clickHandler;
        // Mask 0x3 covers bit 1 from setClickHandler and bit 2 from invalidateAll. After construction
        // dirtyFlags is 2, and 2 & 3 = 2, so all five views get the current handler even while it
        // is still null.
        if ((localFieldsDirty & (0x3L)) != 0) {
            this.contentFrame.setOnClickListener(handler);
            this.navHeaderFrame.setOnClickListener(handler);
            this.navFrame.setOnClickListener(handler);
            this.bottomFrame.setOnClickListener(handler);
            this.constraintLayout.setOnClickListener(handler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the listener pass in executeBindings even if no handler was ever set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setClickHandler(@Nullable ClickDispatcher handler) {
        // Written before the flag is raised under the lock, so a executeBindings that sees the bit also sees
        // this handler.
        this.clickHandler = handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    // No observable fields are registered and the app has no BR ids, so neither call has work.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
