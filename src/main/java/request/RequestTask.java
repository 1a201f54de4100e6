package request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import network.ResponseCallback;
import network.Retryable;

/**
 * A GET request for a text body: the body goes to the callback, any failure to the retry side.
 */
public class RequestTask extends StringRequest {

    public RequestTask(String url, final ResponseCallback callback, final Retryable retryable) {
        super(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                retryable.onFailure();
            }
        });
    }
}
