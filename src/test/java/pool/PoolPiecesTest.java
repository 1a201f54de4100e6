/*
 * Checks two object pools: both have fixed capacity and hand back the last object released first.
 * SynchronizedPool also rejects a second release of the very same instance.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PoolPiecesTest {
    @Test
    public void poolHandsBackTheLastReleasedAndRefusesWhenFull() {
        // With capacity 2, the third release returns false; then b and a come back in reverse
        // order, and the empty pool returns null.
        SimplePool pool = new SimplePool(2);
        Object a = new Object(), b = new Object(), c = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(c));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void synchronizedPoolRefusesAnObjectAlreadyInItButNotAnEqualOne() {
        SynchronizedPool pool = new SynchronizedPool(3);
        // new String makes instances that are equal but distinct, so the check below is by
        // identity, not equals. The equal copy is accepted, the repeat of held throws
        // IllegalStateException, and the count stays at 2.
        String held = new String("x");
        pool.release(held);
        assertTrue(pool.release(new String("x")));
        try {
            pool.release(held);
            fail("released twice");
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, pool.count);
    }
}
