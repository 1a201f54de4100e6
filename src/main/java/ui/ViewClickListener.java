package ui;

import android.view.View;

import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentTabClassM2;

/**
 * Kind 2: the retry icon of an endless tab's empty message. It hides the message and loads the
 * tab again from its start.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FlapFragmentTabClassM2 fragment = (FlapFragmentTabClassM2) this.target;
        fragment.binding.emptyGroup.setVisibility(View.GONE);
        fragment.onReady();
    }
}
