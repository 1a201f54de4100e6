/*
 * A Robolectric test that AssetLoader hands a result to its callback only through the executor it
 * was given, never directly from dispatch.
 */
package app.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPiecesTest {
    @Test
    public void loaderDeliversResultsThroughItsExecutor() {
        List<Object> results = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onResult(int position, Object result) {
                results.add(position);
                results.add(result);
            }

            @Override
            public void onFallback() {
            }
        };
        // The executor only collects tasks in a list, so nothing reaches the callback until the
        // test runs the queued task.
        AssetLoader loader = new AssetLoader(RuntimeEnvironment.getApplication().getAssets(), queued::add, callback, "dexopt/baseline.prof", new File("unused"));
        loader.dispatch(1, "installed");
        assertTrue(results.isEmpty());
        // Running the queued task delivers the position and the result together, in that order.
        queued.get(0).run();
        assertEquals(Arrays.asList(1, "installed"), results);
    }
}
