/*
 * Checks that the runtime's application is AlpcwApplication, and that the launcher activity, once
 * set up, shows its first fragment: the fragment the manager holds under the numeric container id.
 */
package best.hd.wallpapers.beautiful.model.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import best.hd.wallpapers.beautiful.model.AlpcwApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlpwActivityFirstTest {

    @Before
    public void setUp() throws Exception {
        // AppFlow state is reset before the launcher starts.
        AppFlow.reset();
    }

    @Test
    public void launcherStartsThroughTheApplicationAndShowsItsFirstFragment() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AlpcwApplication);
        AlpwActivityFirst activity = Robolectric.buildActivity(AlpwActivityFirst.class).setup().get();
        assertTrue(activity.firstFragment.isVisible());
        assertSame(activity.firstFragment, activity.getSupportFragmentManager().findFragmentById(2131230979));
    }
}
