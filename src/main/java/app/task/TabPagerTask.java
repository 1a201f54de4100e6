/*
 * Moves through and reloads the wallpaper pages of a tab fragment, one step per run, with the step
 * chosen by mode. Modes 0 and 4 do a full load, and 4 first resets to page 0; 1 reloads the
 * current page after clamping it; 2 steps back and 3 steps forward. All the state lives on the
 * fragment: pageIndex, pageCount, selectedIndex, the randomOrder and active flags, startReached
 * and needsLoad. Steps that need a refresh may start a mode-1 run on its own single-thread
 * executor.
 */
package app.task;

import android.content.Context;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TabPagerTask implements Runnable {
    public final int mode;
    public final FlapFragmentTabClass flapFragmentTabClass;

    public TabPagerTask(FlapFragmentTabClass f, int mode) {
        this.mode = mode;
        this.flapFragmentTabClass = f;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.flapFragmentTabClass.updatePageCount();
                // Unlike mode 4, mode 0 keeps the current pageIndex and does not touch
                // randomOrder.
                this.flapFragmentTabClass.loadWallpapers(flapFragmentTabClass.pageIndex, 1, true);
                this.flapFragmentTabClass.postSelect(this.flapFragmentTabClass.pageIndex);
                this.flapFragmentTabClass.needsLoad = false;
                this.flapFragmentTabClass.onLoadFinished();
                break;

            case 1:
                this.flapFragmentTabClass.randomOrder = false;
                this.flapFragmentTabClass.updatePageCount();
                // Clamping after updatePageCount keeps a shrunk result set from leaving pageIndex
                // past the end; for example, index 7 with 5 pages falls back to 0.
                if (this.flapFragmentTabClass.pageIndex >= this.flapFragmentTabClass.pageCount) {
                    this.flapFragmentTabClass.pageIndex = 0;
                }
                this.flapFragmentTabClass.loadWallpapers(this.flapFragmentTabClass.pageIndex, 1, false);
                this.flapFragmentTabClass.postSelect(this.flapFragmentTabClass.pageIndex);
                break;

            case 2:
                // randomOrder is set for the length of the step and cleared at its end. A step
                // that finds it set, or finds the fragment active, does nothing.
                if (!this.flapFragmentTabClass.randomOrder && !this.flapFragmentTabClass.active) {
                    this.flapFragmentTabClass.randomOrder = true;
                    // Fragment 3 never changes page here; it only reloads and reselects the
                    // current one.
                    if (this.flapFragmentTabClass.fragmentId == 3) {
                        int page = this.flapFragmentTabClass.pageIndex;
                        this.flapFragmentTabClass.loadWallpapers(page, 1, false);
                        this.flapFragmentTabClass.postSelect(page);
                    } else {
                        int page = this.flapFragmentTabClass.pageIndex;
                        if (page > 0) {
                            // The boundary test below uses the old page. Since 12*9 = 108 leaves
                            // remainder 0, stepping back from 12 to 11 loads page 11, while
                            // stepping from 11 to 10 only reselects.
                            this.flapFragmentTabClass.pageIndex = page - 1;
                            if (this.flapFragmentTabClass.needsRefresh()) {
                                if (this.flapFragmentTabClass.fragmentId == 2) {
                                    // The mode-1 run goes to a new thread. shutdown only stops new
                                    // submissions, so the queued reload still finishes, and
                                    // onLoadFinished below runs without waiting for it.
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.execute(new TabPagerTask(this.flapFragmentTabClass, 1));
                                    executor.shutdown();
                                } else {
                                    this.flapFragmentTabClass.reloadAll();
                                }
                                this.flapFragmentTabClass.onLoadFinished();
                            } else if (page * 9 % 108 == 0) {
                                // crossing a batch boundary (every 12 pages)
                                this.flapFragmentTabClass.loadWallpapers(this.flapFragmentTabClass.pageIndex, 1, false);
                            } else {
                                this.flapFragmentTabClass.postSelect(this.flapFragmentTabClass.pageIndex);
                            }
                        } else if (!this.flapFragmentTabClass.startReached) {
                            // startReached makes the start-of-list message fire once per arrival
                            // at page 0, and a forward step clears it again. No message is posted
                            // when the fragment has no context.
                            this.flapFragmentTabClass.startReached = true;
                            Context context = this.flapFragmentTabClass.getContext();
                            if (context != null) {
                                this.flapFragmentTabClass.handler.post(
                                        new TabMessageRunnable(13, this.flapFragmentTabClass, context));
                            }
                        }
                    }
                    this.flapFragmentTabClass.randomOrder = false;
                }
                break;

            case 3:
                if (!this.flapFragmentTabClass.randomOrder && !this.flapFragmentTabClass.active) {
                    this.flapFragmentTabClass.randomOrder = true;
                    this.flapFragmentTabClass.startReached = false;
                    if (this.flapFragmentTabClass.fragmentId == 3) {
                        int page = this.flapFragmentTabClass.pageIndex;
                        this.flapFragmentTabClass.loadWallpapers(page, 1, false);
                        this.flapFragmentTabClass.postSelect(page);
                    } else {
                        int page = this.flapFragmentTabClass.pageIndex;
                        // A forward step needs pageIndex to be below pageCount and different from
                        // selectedIndex; otherwise nothing moves.
                        if (page < this.flapFragmentTabClass.pageCount && page != this.flapFragmentTabClass.selectedIndex) {
                            this.flapFragmentTabClass.pageIndex = page + 1;
                            if (this.flapFragmentTabClass.needsRefresh()) {
                                if (this.flapFragmentTabClass.fragmentId == 2) {
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.execute(new TabPagerTask(this.flapFragmentTabClass, 1));
                                    executor.shutdown();
                                } else {
                                    this.flapFragmentTabClass.reloadAll();
                                }
                                this.flapFragmentTabClass.onLoadFinished();
                            } else {
                                int nextPage = this.flapFragmentTabClass.pageIndex;
                                // Here the test uses the new index, so moving from 11 to 12 loads
                                // page 12 (12*9 = 108). This matches the backward step across the
                                // same boundary.
                                if (nextPage * 9 % 108 == 0) {
                                    this.flapFragmentTabClass.loadWallpapers(nextPage, 1, false);
                                } else {
                                    this.flapFragmentTabClass.postSelect(nextPage);
                                }
                            }
                        }
                    }
                    this.flapFragmentTabClass.randomOrder = false;
                }
                break;

            default:
            case 4:
                // Mode 4 and any unknown mode start over from page 0 with randomOrder cleared.
                this.flapFragmentTabClass.pageIndex = 0;
                this.flapFragmentTabClass.randomOrder = false;
                this.flapFragmentTabClass.updatePageCount();
                this.flapFragmentTabClass.loadWallpapers(this.flapFragmentTabClass.pageIndex, 1, true);
                this.flapFragmentTabClass.postSelect(this.flapFragmentTabClass.pageIndex);
                this.flapFragmentTabClass.needsLoad = false;
                this.flapFragmentTabClass.onLoadFinished();
                break;
        }
    }
}
