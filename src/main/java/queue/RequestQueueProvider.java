package queue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made on first use: HTTP through HttpURLConnection, responses
 * cached in the app's cache folder.
 */
public class RequestQueueProvider {

    static volatile RequestQueueProvider mInstance;

    public final RequestQueue requestQueue;

    RequestQueueProvider(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueueProvider getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RequestQueueProvider.class) {
                if (mInstance == null) {
                    mInstance = new RequestQueueProvider(context);
                }
            }
        }
        return mInstance;
    }

    public void addRequest(Request<?> request) {
        requestQueue.add(request);
    }
}
