/*
 * Closes dialogs when their button is tapped; every kind except 2 dismisses, while kind 2 leaves
 * the dialog showing.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                // The dialog is left open here, unlike in every other kind.
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
