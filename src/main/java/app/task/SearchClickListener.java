/*
 * Turns the text of a search dialog into an SQL OR clause of title LIKE tests. It then either
 * opens a search result screen with that clause or hands the clause to the tab fragment. The
 * layout model picks the target: 1 means AlpwActivitySearchResult or reloadAll, and anything else
 * means the M2 screen or onReady.
 */
package app.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import best.hd.wallpapers.beautiful.R;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivitySearchResult;
import best.hd.wallpapers.beautiful.model.activity.AlpwActivitySearchResultM2;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchClickListener implements DialogInterface.OnClickListener {
    public final FlapFragmentTabClass flapFragmentTabClass;

    public final TextInputEditText mSearchWpsmEdit;

    /**
     * True sends the clause to a new activity. False writes it to the fragment's query instead,
     * which needs a non-null fragment.
     */
    public final boolean startActivity;

    public final Context ctx;

    public SearchClickListener(FlapFragmentTabClass f, TextInputEditText mSearchWpsmEdit, boolean startActivity, Context ctx) {
        flapFragmentTabClass = f;
        this.mSearchWpsmEdit = mSearchWpsmEdit;
        this.startActivity = startActivity;
        this.ctx = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextInputEditText edit = mSearchWpsmEdit;

        // The fragment may be null. Its items are cleared before the text is checked, so they are
        // cleared even when no term qualifies.
        if (flapFragmentTabClass != null) {
            flapFragmentTabClass.clearItems();
        }

        if (edit.getText() != null) {
            // Example: "Sea, cats'" becomes "sea, cats ", which splits into "sea", "" and "cats".
            // The apostrophe turns into a space so that no term can close the quoted pattern.
            String[] searchValues = edit.getText().toString().trim().toLowerCase().replaceAll("'", " ").split(" |,");

            String searchFields = "";

            for (int i2 = 0; i2 < searchValues.length; i2++) {
                // One-character terms and the empty pieces left by adjacent separators are
                // dropped. The example yields title LIKE '%sea%' OR title LIKE '%cats%'.
                if (searchValues[i2].length() > 1) {
                    if (searchFields.length() == 0) {
                        searchFields = searchFields + "title LIKE '%" + searchValues[i2] + "%'";
                    } else {
                        searchFields = searchFields + " OR title LIKE '%" + searchValues[i2] + "%'";
                    }
                }
            }

            if (searchFields.length() > 0) {
                if (startActivity) {
                    Intent mIntent;

                    if (AppConstants.settings.getLayoutModel() == 1) {
                        mIntent = new Intent(ctx, AlpwActivitySearchResult.class);
                    } else {
                        mIntent = new Intent(ctx, AlpwActivitySearchResultM2.class);
                    }

                    mIntent.putExtra("searchWpsmKeywordsSql", searchFields);

                    ContextCompat.startActivity(ctx, mIntent, null);
                } else if (flapFragmentTabClass != null) {
                    flapFragmentTabClass.query = searchFields;

                    if (AppConstants.settings.getLayoutModel() == 1) {
                        flapFragmentTabClass.reloadAll();
                    } else {
                        flapFragmentTabClass.onReady();
                    }
                }
            } else {
                Toast.makeText(ctx, R.string.alpw_search_res_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
