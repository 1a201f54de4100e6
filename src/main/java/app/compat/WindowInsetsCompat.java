/*
 * Static pass-throughs in two groups. One group creates a WindowInsets.Builder, either empty or
 * seeded from existing insets, and sets individual inset types on it. The other forwards attribute
 * data to a CoordinatorLayout or RecyclerView through the platform's
 * saveAttributeDataForStyleable. Nothing here validates arguments or keeps state.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Static wrappers around platform API calls.
 */
public abstract class WindowInsetsCompat {
    public static void setSystemGestureInsets(
            WindowInsets.Builder windowInsetsBuilder, Insets systemGestureInsets) {
        windowInsetsBuilder.setSystemGestureInsets(systemGestureInsets);
    }

    /**
     * Sets the mandatory system gesture insets, a separate inset type from the system gesture
     * insets set above.
     */
    public static void setMandatoryGestureInsets(
            WindowInsets.Builder windowInsetsBuilder, Insets mandatoryGestureInsets) {
      windowInsetsBuilder.setMandatorySystemGestureInsets(mandatoryGestureInsets);
    }

    public static void setTappableInsets(
            WindowInsets.Builder windowInsetsBuilder, Insets tappableInsets) {
      windowInsetsBuilder.setTappableElementInsets(tappableInsets);
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts with every inset type already present in the given insets, so later
     * setters override only the types they touch.
     */
    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder windowInsetsBuilder, Insets stableInsets) {
        windowInsetsBuilder.setStableInsets(stableInsets);
    }

    public static void saveCoordinatorAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray values) {
      // Unlike the RecyclerView variants, this passes a fixed resource id as the default style
      // attribute instead of a caller argument, and 0 as the default style resource.
      coordinatorLayout.saveAttributeDataForStyleable(
          context,
          attrs,
          attributeSet,
          values,
          2130903379,
          0);
    }

    public static void saveRecyclerAttributes(
            RecyclerView recyclerView,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray values,
            int defStyleAttr) {
      // Passes the caller's defStyleAttr and 0 as the default style resource. The method below
      // makes the identical call.
      recyclerView.saveAttributeDataForStyleable(
          context, attrs, attributeSet, values, defStyleAttr, 0);
    }

    public static void saveRecyclerViewAttributes(
            RecyclerView recyclerView,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray values,
            int defStyleAttr) {
      recyclerView.saveAttributeDataForStyleable(
          context, attrs, attributeSet, values, defStyleAttr, 0);
    }
}
