/*
 * Shows categories in a single-column list filled by a CategoryLoader on a background thread.
 * onCreateView makes a new binding and adapter and clears loaded. onActivityCreated gets the
 * RepositoryViewModel. The following onResume queues the loader once. Because of the loaded flag,
 * loading is tied to the view's life, not to each resume.
 */
package best.hd.wallpapers.beautiful.model.activity.falp;

import app.databinding.RecyclerProgressListBindingBase;

import app.store.RepositoryViewModel;
import app.store.ViewModelFactory;

import app.adapter.CategoryAdapter;
import app.adapter.ItemClickTarget;

import app.task.CategoryLoader;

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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Category list fragment that loads its contents only once per view.
 */
public class FlapFragmentTabCategory extends Fragment {
    public static final int MODE = 0;
    public CategoryAdapter adapter;
    public RecyclerProgressListBindingBase binding;
    public boolean loaded = false;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RepositoryViewModel viewModel;
    /**
     * Created once per fragment and handed to every new adapter that onCreateView builds.
     */
    public final ItemClickTarget clickTarget = new ItemClickTarget(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (RecyclerProgressListBindingBase) DataBindingUtil.inflate(inflater, 2131427391, viewGroup, false);
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        categoryAdapter.clickTarget = clickTarget;
        adapter = categoryAdapter;
        // A new view has a new, empty adapter, so the next resume loads it.
        loaded = false;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume of a view loads; later resumes keep the list already shown.
        if (!loaded) {
            // The progress bar is shown before the loader is queued.
            binding.progressBar.setVisibility(View.VISIBLE);
            // Each load gets its own single-thread executor; shutdown still lets the queued loader
            // run.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new CategoryLoader(this, 0));
            executor.shutdown();
            // Set as soon as the loader is queued, not when it ends, so a resume during a running
            // load does not start a second one.
            loaded = true;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            // onActivityCreated runs before onResume, so the view model is in place before the
            // loader is queued whenever an activity exists.
            viewModel = (RepositoryViewModel) new ViewModelProvider(this, new ViewModelFactory(activity.getApplication(), 0)).get(RepositoryViewModel.class);
        }
    }
}
