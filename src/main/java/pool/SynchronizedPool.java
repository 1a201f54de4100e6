package pool;

/**
 * Pool that is safe for concurrent access by multiple threads.
 */
public final class SynchronizedPool extends SimplePool {
  public final Object mLock = new Object();

  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public final Object acquire() {
    // Both methods hold mLock, so each count change and its slot write happen as one step.
    synchronized (mLock) {
      return super.acquire();
    }
  }

  @Override
  public final boolean release(Object element) {
    synchronized (mLock) {
      return super.release(element);
    }
  }
}
