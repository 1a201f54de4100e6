package queue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue, made on first use: HTTP through HttpURLConnection, responses
 * cached in the app's cache folder. (Volley.newRequestQueue also names the legacy Apache client,
 * which the platform may lack.)
 */
public class RequestQueueProvider {

    static volatile RequestQueueProvider mInstance;

    public final RequestQueue requestQueue;

    RequestQueueProvider(Context context) {
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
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
