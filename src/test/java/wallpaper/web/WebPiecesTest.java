/*
 * Checks, under Robolectric, that a holder built around a WebMessageListener turns the raw
 * message, port and reply handlers it receives into the compat types that listener expects.
 * InvocationHandlers answer by method name, the listener records what reaches it, and assertions
 * read that record back in arrival order.
 */
package wallpaper.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPiecesTest {
    @Test
    public void onPostMessageHandsTheMessageWithItsPortsAndReplyProxyToTheListener() {
        List<Object> received = new ArrayList<>();
        // Recording order (message, origin, reply) is what the indexes 0 to 2 below rely on.
        WebViewCompat.WebMessageListener listener = (view, message, origin, mainFrame, reply) -> {
            received.add(message);
            received.add(origin);
            received.add(reply);
        };
        InvocationHandler port = (proxy, method, args) -> null;
        // Answers getPorts with one port and getData with "hello"; every other call gets null.
        InvocationHandler message = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getPorts":
                    return new InvocationHandler[]{port};
                case "getData":
                    return "hello";
                default:
                    return null;
            }
        };
        // getOrCreatePeer runs the Callable it is given, so whatever object that Callable builds
        // is returned.
        InvocationHandler replyProxy = (proxy, method, args) ->
                method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : null;
        Uri origin = Uri.parse("https://example.org");
        // The view argument is null; only the listener's arguments are checked.
        new WallpaperDatabaseHolder(listener).onPostMessage(null, message, origin, true, replyProxy);
        WebMessageCompat got = (WebMessageCompat) received.get(0);
        assertEquals("hello", got.getData());
        assertEquals(1, got.getPorts().length);
        assertNotNull(got.getPorts()[0]);
        assertEquals(origin, received.get(1));
        assertTrue(received.get(2) instanceof JavaScriptReplyProxy);
    }
}
