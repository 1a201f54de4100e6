package core;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Hands a Volley response (or its error) to the request on the thread that runs it, then runs the
 * completion, if any. Volley keeps its own delivery runnable private, so a delivery that runs on
 * the calling thread does the steps.
 */
public final class RequestRunnable implements Runnable {
    public final Request request;
    public final Response response;
    public final Runnable completion;

    public RequestRunnable(Request request, Response response, Runnable completion) {
        this.request = request;
        this.response = response;
        this.completion = completion;
    }

    @Override
    public void run() {
        ExecutorDelivery delivery = new ExecutorDelivery(Runnable::run);
        if (response.isSuccess()) {
            delivery.postResponse(request, response, completion);
        } else {
            delivery.postError(request, response.error);
        }
    }
}
