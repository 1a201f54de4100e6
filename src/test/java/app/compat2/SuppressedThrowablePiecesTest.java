/*
 * Checks that SuppressedThrowableStrategy.addSuppressed records its second argument as the only
 * suppressed throwable of its first, as read back through Throwable.getSuppressed.
 */
package app.compat2;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppressedThrowablePiecesTest {
    @Test
    public void strategyAttachesTheExceptionToItsCause() {
        Throwable cause = new IllegalStateException(), exception = new RuntimeException();
        new SuppressedThrowableStrategy().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }
}
