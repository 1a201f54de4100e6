package network;

/**
 * Called when a request fails; the implementation decides whether to send it again.
 */
public interface Retryable {
    void onFailure();
}
