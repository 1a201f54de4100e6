/*
 * Shows a single-column list backed by MoreAdapter and fills it from a background WallpaperTask.
 * onCreateView builds the binding and the adapter. onActivityCreated, which the fragment lifecycle
 * runs after the view exists, then gets the DatabaseViewModel, shows the progress bar and queues
 * the task. Both steps depend on that order, because the binding is used in onActivityCreated.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import app.databinding.ProgressRecyclerBindingBase;

import app.store.DatabaseViewModel;
import app.store.ViewModelFactory;

import app.adapter.ItemClickTarget;
import app.adapter.MoreAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import support.WallpaperTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlapFragmentMore extends Fragment {
    public static final int MODE = 0;
    public MoreAdapter adapter;
    public ProgressRecyclerBindingBase binding;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DatabaseViewModel viewModel;
    public final ItemClickTarget clickTarget = new ItemClickTarget(this);

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            // The provider scopes the view model to this fragment, and the factory builds it on
            // the first request.
            this.viewModel = (DatabaseViewModel) new ViewModelProvider(this, new ViewModelFactory(activity.getApplication(), 2)).get(DatabaseViewModel.class);
            // Progress is made visible before the task is queued; binding is already set by
            // onCreateView.
            this.binding.progressBar.setVisibility(View.VISIBLE);
            // A new single-thread executor is created each time the activity is created, and shut
            // down once its task is queued.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new WallpaperTask(4, this, activity));
            // shutdown still lets the queued task run, and lets the thread end once that task is
            // done.
            executor.shutdown();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ProgressRecyclerBindingBase) DataBindingUtil.inflate(layoutInflater, 2131427393, viewGroup, false);
        // A linear layout manager gives one column of rows.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MoreAdapter moreAdapter = new MoreAdapter();
        // The adapter holds this fragment and the click target so it can call back into them.
        moreAdapter.fragment = this;
        moreAdapter.clickTarget = clickTarget;
        this.adapter = moreAdapter;
        // The adapter is attached right away, before any data arrives, so the list starts out
        // empty.
        this.binding.recyclerView.setAdapter(this.adapter);
        return this.binding.getRoot();
    }
}
