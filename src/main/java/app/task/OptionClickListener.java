/*
 * Handles a tap on one of the option buttons of a dialog that picks a limit level. Each tap
 * dismisses the dialog and stores the level in AppPrefs. It then calls updateWpsmLimits with the
 * same context, raises the pending flags of the six listing fragments and finally calls onReady on
 * the tab fragment.
 */
package app.task;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapHot;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapNew;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFlapRandom;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapHotM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapNewM2;
import best.hd.wallpapers.beautiful.model.activity.falpm2.FlapFragmentFlapRandomM2;

public final class OptionClickListener implements View.OnClickListener {
	public final FlapFragmentTabClass flapFragmentTabClass;

	public final Context context;

	/**
	 * Selects the stored level: 0 stores 0 and 1 stores 1. A value of 2, or any other value,
	 * stores 2, so for example 5 stores 2.
	 */
	public final int option;

	public final AlertDialog alertDialogHandle;
	
	public OptionClickListener(AlertDialog alertDialogHandle, Context ctx, FlapFragmentTabClass f, int mode) {
		this.option = mode;
		this.alertDialogHandle = alertDialogHandle;
		this.context = ctx;
		this.flapFragmentTabClass = f;
	}
		
	@Override
	public final void onClick(View v) {
		switch (option) {
			case 0:
				alertDialogHandle.dismiss();
				// The preference is written before updateWpsmLimits runs, so that call happens
				// only after the new level is in AppPrefs.
				AppPrefs.getInstance(context).setWpsmLimit(0);
				
				AlpcwUtil.getInstance().updateWpsmLimits(context);
				
				// These are static flags, so each one marks its whole fragment class rather than
				// one instance, and it stays set until something clears it.
				FlapFragmentFlapNew.refreshPending = true;
				FlapFragmentFlapHot.refreshPending = true;
				FlapFragmentFlapRandom.refreshPending = true;
				
				FlapFragmentFlapNewM2.reloadPending = true;
				FlapFragmentFlapHotM2.reloadPending = true;
				FlapFragmentFlapRandomM2.reloadPending = true;
				
				// onReady comes last, so it runs with the new level stored and all six flags
				// already set.
				flapFragmentTabClass.onReady();
				break;
				
			case 1:
				alertDialogHandle.dismiss();
				AppPrefs.getInstance(context).setWpsmLimit(1);
				
				AlpcwUtil.getInstance().updateWpsmLimits(context);
				
				FlapFragmentFlapNew.refreshPending = true;
				FlapFragmentFlapHot.refreshPending = true;
				FlapFragmentFlapRandom.refreshPending = true;
				
				FlapFragmentFlapNewM2.reloadPending = true;
				FlapFragmentFlapHotM2.reloadPending = true;
				FlapFragmentFlapRandomM2.reloadPending = true;
				
				flapFragmentTabClass.onReady();
				break;
			
			case 2:
			default:
				alertDialogHandle.dismiss();
				AppPrefs.getInstance(context).setWpsmLimit(2);
				
				AlpcwUtil.getInstance().updateWpsmLimits(context);
				
				FlapFragmentFlapNew.refreshPending = true;
				FlapFragmentFlapHot.refreshPending = true;
				FlapFragmentFlapRandom.refreshPending = true;
				
				FlapFragmentFlapNewM2.reloadPending = true;
				FlapFragmentFlapHotM2.reloadPending = true;
				FlapFragmentFlapRandomM2.reloadPending = true;
				
				flapFragmentTabClass.onReady();
		}
	}
}
