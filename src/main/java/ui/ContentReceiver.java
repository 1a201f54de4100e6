/*
 * Inserts pasted or dropped content into a TextView's editable text, one clip item at a time. The
 * first item that yields text replaces the current selection, and each later one is added at the
 * cursor on a new line. Payloads from an input method are passed back unhandled, while a payload
 * from any other source is fully consumed: null is returned even if no item produced text.
 */
package ui;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // The payload is logged only when the ReceiveContent tag is enabled at debug level.
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads from an input method are returned untouched and nothing is inserted.
        if (payload.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ContentInfoCompat info = payload;
        ClipData clip = info.getClip();
        int flags = info.getFlags();
        boolean inserted = false;
        // The casts require a TextView whose text is Editable; any other view or text type throws
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editableText = (Editable) textView.getText();
        Context context = textView.getContext();
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence sequence;
            // This flag asks for plain text, so any spans are dropped through toString.
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                sequence = itemAt.coerceToText(context);
                if (sequence instanceof Spanned) {
                    sequence = sequence.toString();
                }
            } else {
                // Without that flag, styled text keeps whatever spans the item can supply.
                sequence = itemAt.coerceToStyledText(context);
            }
            if (sequence != null) {
                if (inserted) {
                    // Later items start on a new line at the cursor, and each insert reads the
                    // cursor again because the previous insert moved it.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), sequence);
                } else {
                    int selectionStart = Selection.getSelectionStart(editableText);
                    int selectionEnd = Selection.getSelectionEnd(editableText);
                    // The selection ends may be reversed, or -1 when there is no selection; min
                    // and max put them in order and clamp both at 0, so with no selection the text
                    // goes in at the start.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Moving the cursor to end first leaves it after the new text once replace
                    // runs, which is where later items are appended.
                    Selection.setSelection(editableText, end);
                    editableText.replace(start, end, sequence);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
