/*
 * Callback for a NestedScrollView's scroll changes, given the new and old offsets.
 */
package ui;

import androidx.core.widget.NestedScrollView;

public interface ScrollChangeListener {
    void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
