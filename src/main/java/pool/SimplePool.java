/*
 * A fixed-capacity stack of reusable objects. acquire pops the most recently released item, or
 * returns null when the pool is empty. release pushes an item unless the pool is full.
 */
package pool;

import androidx.core.util.Pools;

public class SimplePool implements Pools.Pool {
  public final Object[] items;
  public int count;

  public SimplePool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    items = new Object[maxPoolSize];
  }

  @Override
  public Object acquire() {
    if (count > 0) {
      final int lastPooledIndex = count - 1;
      Object instance = items[lastPooledIndex];
      // Clearing the slot stops the pool from holding a reference to an object it has handed out.
      items[lastPooledIndex] = null;
      --count;
      return instance;
    }
    return null;
  }

  @Override
  public boolean release(Object instance) {
    // Check that the instance is not already in the pool.
    for (int i = 0; i < count; ++i) {
      // Compares by identity over the filled slots, so releasing the same object twice throws
      // instead of storing it twice.
      if (items[i] == instance) {
        throw new IllegalStateException("Already in the pool!");
      }
    }
    if (count < items.length) {
      items[count] = instance;
      ++count;
      return true;
    }
    // When the pool is full, the object is not stored and release returns false.
    return false;
  }
}
