/*
 * Receives a result for a position, and a signal that an asset could not be opened because it is
 * compressed.
 */
package app.asset;

public interface LoadCallback {

    void onResult(int position, Object result);

    void onFallback();
}
