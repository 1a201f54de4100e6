package webkit;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Makes the app-side reply proxy for a WebView's boundary reply proxy, the first time the WebView
 * asks for that proxy's peer.
 */
public final class PeerHandler implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundaryReplyProxy;

    public PeerHandler(JsReplyProxyBoundaryInterface boundaryReplyProxy) {
        this.boundaryReplyProxy = boundaryReplyProxy;
    }

    @Override
    public Object call() {
        return new JavaScriptReplyProxyImpl(boundaryReplyProxy);
    }
}
