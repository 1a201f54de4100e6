package network;

/**
 * Receives the body of a successful request.
 */
public interface ResponseCallback {
    void onResponse(String response);
}
