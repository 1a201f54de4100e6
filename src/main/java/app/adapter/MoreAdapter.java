/*
 * Lists ModaMore entries, each naming an app package, and shows whether that package is installed
 * on the device. Every bind asks the PackageManager of the owning fragment's context and records
 * the answer on the model with setInstalled. It then picks one icon and one subtitle resource for
 * each case before handing the model to the data binding. The check runs on each bind, so a row
 * picks up install changes once it is rebound.
 */
package app.adapter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MoreItemBinding;
import app.databinding.MoreItemBindingImpl;

import best.hd.wallpapers.beautiful.model.moda.ModaMore;

import java.util.List;

public final class MoreAdapter extends RecyclerView.Adapter {
    public List items;
    public Fragment fragment;
    public ItemClickTarget clickTarget;

    @Override
    public final int getItemCount() {
        List list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MoreHolder moreHolder = (MoreHolder) holder;
        ModaMore more = (ModaMore) items.get(i);
        PackageInfo packageInfo;
        try {
            // Needs the fragment attached, since getContext() returns null otherwise. A missing
            // package surfaces as NameNotFoundException and is treated as not installed.
            packageInfo = fragment.getContext().getPackageManager().getPackageInfo(more.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            more.setInstalled(false);
            moreHolder.binding.iconView.setImageResource(2131165333);
            moreHolder.binding.subtitleText.setText(2131755164);
        } else {
            more.setInstalled(true);
            moreHolder.binding.iconView.setImageResource(2131165334);
            moreHolder.binding.subtitleText.setText(2131755165);
        }
        MoreItemBindingImpl moreItemBindingImpl = (MoreItemBindingImpl) moreHolder.binding;
        moreItemBindingImpl.more = more;
        // The rebind is only requested, not executed. The bound fields therefore refresh on the
        // next frame, while the icon and subtitle set above show at once.
        synchronized (moreItemBindingImpl) {
            moreItemBindingImpl.dirtyFlags |= 1;
        }
        moreItemBindingImpl.notifyChange();
        moreItemBindingImpl.requestRebind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        MoreItemBinding moreItemBinding = (MoreItemBinding) androidx.databinding.DataBindingUtil.inflate(from, 2131427329, parent, false);
        return new MoreHolder(this, moreItemBinding);
    }
}
