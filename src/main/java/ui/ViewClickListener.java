package ui;

import android.view.View;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * The retry icon of an endless tab's empty message. It hides the message and loads the tab again
 * from its start.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FlapFragmentTabClassM2 fragment;

    public ViewClickListener(FlapFragmentTabClassM2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.emptyGroup.setVisibility(View.GONE);
        fragment.onReady();
    }
}
