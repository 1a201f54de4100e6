package app.task;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * Runnables posted to a main-thread Handler. Kind 12 shows the empty message of a paged tab, kind
 * 14 that of an endless tab, kind 13 tells that the first page is already shown.
 */
public final class TabMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TabMessageRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                FlapFragmentTabClass tab = (FlapFragmentTabClass) this.target;
                tab.binding.titleText.setText((String) this.value);
                tab.binding.emptyGroup.setVisibility(View.VISIBLE);
                return;
            }
            case 13:
                Toast.makeText((Context) this.value, "This is the first page.", Toast.LENGTH_SHORT).show();
                return;
            default: {
                FlapFragmentTabClassM2 tab = (FlapFragmentTabClassM2) this.target;
                tab.binding.titleText.setText((String) this.value);
                tab.binding.emptyGroup.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
