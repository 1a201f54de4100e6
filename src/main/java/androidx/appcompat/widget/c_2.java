package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

/**
 * Click listener of the rate dialog that a tab fragment opens from the drawer. Kind 2, the one the
 * code uses, is its "later" button: it closes the dialog and changes nothing else.
 */
public final class c_2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public c_2(int kind, FlapFragmentTabClass fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
