/*
 * Handles the submit tap of a rating dialog. A rating of 3 stars or more opens the app's own store
 * page and stores limit level 2. A lower rating stores level 0 and shows a thanks toast. Either
 * way the dialog closes, the app is marked as rated, the limits are updated, the six listing
 * fragments' pending flags are raised and onReady is called on tabFrag.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHot;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandom;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapHotM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapRandomM2;

public final class RatingClickListener implements View.OnClickListener {
	public final FlapFragmentTabClass flapFragmentTabClass;

	/**
	 * This is kept separate from flapFragmentTabClass. That field launches the store intent, while
	 * this one receives onReady, and the two may be different instances.
	 */
	public final FlapFragmentTabClass tabFrag;

	public final Context ctx;

	public final AlertDialog alertDialogHandle;
	
	public final AppCompatRatingBar ratingbar;
	
	public RatingClickListener(FlapFragmentTabClass f, AppCompatRatingBar rb, Context ctx, AlertDialog h, FlapFragmentTabClass tabFrag) {
		this.flapFragmentTabClass = f;
		this.ratingbar = rb;
		this.ctx = ctx;
		this.alertDialogHandle = h;
		this.tabFrag = tabFrag;
	}
		
	@Override
	public final void onClick(View v) {
		// The threshold is inclusive: 3.0 takes the store branch and 2.5 takes the toast branch.
		if (this.ratingbar.getRating() >= 3.0F) {
			try {
				String packageName = ctx.getPackageName();
				this.flapFragmentTabClass.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=" + packageName)));
			} catch (Exception er) {
				// A launch failure, such as no app handling market: links, is only logged, and
				// level 2 is still stored below.
				er.printStackTrace();
			}
			AppPrefs.getInstance(ctx).setWpsmLimit(2);
		} else {
			AppPrefs.getInstance(ctx).setWpsmLimit(0);
			Toast.makeText(ctx, "Thanks for your ratings", Toast.LENGTH_SHORT).show();
		}
		alertDialogHandle.dismiss();
		AppPrefs.getInstance(ctx).setAppRated();
		AlpcwUtil.getInstance().updateWpsmLimits(ctx);
		
		FlapFragmentFlapNew.refreshPending = true;
		FlapFragmentFlapHot.refreshPending = true;
		FlapFragmentFlapRandom.refreshPending = true;
		
		FlapFragmentFlapNewM2.reloadPending = true;
		FlapFragmentFlapHotM2.reloadPending = true;
		FlapFragmentFlapRandomM2.reloadPending = true;

		this.tabFrag.onReady();
	}
}
