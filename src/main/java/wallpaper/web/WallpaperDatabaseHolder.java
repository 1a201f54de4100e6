/*
 * Bundles static helpers with per-instance callbacks that delegate to one Object target supplied
 * at construction. The static loadWallpaperList builds a remote list or search request path and
 * hands it to the shared utility's loader, while obtainCollectionItem wraps a platform
 * accessibility record. The role callbacks cast target to the type their role expects, so an
 * instance should only receive calls for the role it was built for; a non-null target of the wrong
 * type fails with ClassCastException. The FontInfo readers and getSupportedFeatures use no
 * instance state.
 */
package wallpaper.web;

import core.RequestRunnable;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;
import androidx.drawerlayout.widget.DrawerLayout;

import best.hd.wallpapers.beautiful.model.AlpcwUtil;
import best.hd.wallpapers.beautiful.model.NalpVolleyConnect;
import best.hd.wallpapers.beautiful.model.AppConstants;
import best.hd.wallpapers.beautiful.model.AppPrefs;
import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentTabClass;

import delegate.MenuHost;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import typeface.FontStyleReader;

import webkit.PeerHandler;

/**
 * One adapter type serving several roles. What target holds depends on the role in use: MenuHost
 * for the menu callbacks, Executor for postError/postResponse, a WebMessageListener for web messages,
 * DrawerLayout for perform, FavoriteDao as the shared instance, and CollectionItemInfo from
 * obtainCollectionItem.
 */
public final class WallpaperDatabaseHolder implements MenuPresenter.Callback, FontStyleReader, AccessibilityViewCommand, WebMessageListenerBoundaryInterface {
   /**
    * Shared instance set by the favorite count model's double-checked construction; volatile makes
    * the fully built object visible to threads that read it without the lock.
    */
   public static volatile WallpaperDatabaseHolder instance;
   /**
    * Delegate each role callback casts to its role's type; left null by the no-argument
    * constructor.
    */
   public Object target;

   public WallpaperDatabaseHolder(Object target) {
      this.target = target;
   }

   /**
    * Returns without a request when the fragment or its context is null. Otherwise builds the list
    * path from the stored top value, a fixed syncSize of 108, the order, both fok levels from
    * settings and the cursor index; for example top 5, order new, index 0 gives
    * settings/get_remote_wpsm_list.php?top=5&syncSize=108&wpsmOrder=new followed by the remaining
    * parameters. With search set, the search path with the same parameters plus the encoded query
    * replaces it.
    */
   public static void loadWallpaperList(FlapFragmentTabClass fragment, String order, int cursorIndex, int page, boolean search, int requestType, boolean clearList) {
      AlpcwUtil util = AlpcwUtil.getInstance();
      // Throws NullPointerException here if no utility instance exists.
      util.getClass();
      if (fragment != null) {
         Context context = fragment.getContext();
         if (context != null) {
            int top = AppPrefs.instance.getLocalTop();
            StringBuilder listUrl = new StringBuilder();
            listUrl.append("settings/get_remote_wpsm_list.php?top=");
            listUrl.append(top);
            listUrl.append("&syncSize=");
            listUrl.append(108);
            listUrl.append("&wpsmOrder=");
            listUrl.append(order);
            listUrl.append("&fokLevelWpsNormal=");
            listUrl.append(AppConstants.settings.getFokLevelWpsNormal());
            listUrl.append("&fokLevelWpsOver=");
            listUrl.append(AppConstants.settings.getFokLevelWpsOver());
            listUrl.append("&wpsmListCursorIndex=");
            listUrl.append(cursorIndex);
            String url = listUrl.toString();
            // Only the fragment's query is percent-encoded; order is appended as given in both
            // paths.
            if (search) {
               StringBuilder searchUrl = new StringBuilder();
               searchUrl.append("settings/search_remote_wpsm_list.php?top=");
               searchUrl.append(top);
               searchUrl.append("&syncSize=");
               searchUrl.append(108);
               searchUrl.append("&wpsmOrder=");
               searchUrl.append(order);
               searchUrl.append("&fokLevelWpsNormal=");
               searchUrl.append(AppConstants.settings.getFokLevelWpsNormal());
               searchUrl.append("&fokLevelWpsOver=");
               searchUrl.append(AppConstants.settings.getFokLevelWpsOver());
               searchUrl.append("&wpsmListCursorIndex=");
               searchUrl.append(cursorIndex);
               searchUrl.append("&searchWpsmSQL=");
               searchUrl.append(Uri.encode(fragment.query));
               url = searchUrl.toString();
            }

            // Server index, cursor index, page, request type and clear flag pass through
            // unchanged, with a new connection object.
            util.npwLoadWpsmList(context, fragment, new NalpVolleyConnect(), url, AppConstants.serverIndex, cursorIndex, page, requestType, clearList);
         }
      }
   }

   /**
    * Wraps the CollectionItemInfo built from these row and column values as the new holder's
    * target.
    */
   public static WallpaperDatabaseHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
      return new WallpaperDatabaseHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
   }

   /**
    * Reads from the item argument, not from target. Any item that is not a FontInfo throws
    * ClassCastException.
    */
   @Override
   public int getWeight(Object item) {
      return ((FontInfo)item).getWeight();
   }

   /**
    * Same contract as getWeight: reads the argument cast to FontInfo, not target.
    */
   @Override
   public boolean isItalic(Object item) {
      return ((FontInfo)item).isItalic();
   }

   /**
    * Forwards the opened submenu to the window's callback with feature id 108, and returns true
    * even when the window has no callback.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      Window.Callback callback = ((MenuHost)this.target).window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   /**
    * Marks the request, wraps the error in an error response and queues delivery on the executor
    * target with no completion runnable.
    */
   public void postError(final Request request, final VolleyError error) {
      request.addMarker("post-error");
      final Response response = Response.error(error);
      ((Executor)this.target).execute(new RequestRunnable(request, response, null));
   }

   public void postResponse(Request request, Response response, Runnable completion) {
      // The request is marked delivered, under its own lock, before the delivery is queued, so
      // readers holding that lock see it before the runnable runs.
      request.markDelivered();

      // The completion travels with the response into the runnable the executor runs.
      request.addMarker("post-response");
      ((Executor)this.target).execute(new RequestRunnable(request, response, completion));
   }

   /**
    * Tells the support-library boundary which optional features this listener implements: the
    * listener itself and array-buffer payloads.
    */
   @Override
   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   /**
    * Delegates to the menu host, passing only the menu; the all-closing flag is not forwarded.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      ((MenuHost)this.target).closeActionMenu(menu);
   }

   // Unwraps the boundary message into a payload and forwards it with the reply peer
   @Override
   public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean mainFrame, InvocationHandler replyProxy) {
      WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] portHandlers = boundaryMessage.getPorts();
      // One port wrapper per boundary handler, in order; a message with no ports gets an empty
      // array.
      WebMessagePortImpl[] ports = new WebMessagePortImpl[portHandlers.length];

      for(int i = 0; i < portHandlers.length; ++i) {
         ports[i] = new WebMessagePortImpl(portHandlers[i]);
      }

      WebMessageCompat payload;
      // With array-buffer support, payload type 0 becomes a string message and type 1 an
      // array-buffer message; any other type leaves payload null and the message is dropped.
      // Without that support, the legacy string data is used.
      if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
         WebMessagePayloadBoundaryInterface boundaryPayload = (WebMessagePayloadBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
         int type = boundaryPayload.getType();
         if (type != 0) {
            if (type != 1) {
               payload = null;
            } else {
               payload = new WebMessageCompat(boundaryPayload.getAsArrayBuffer(), ports);
            }
         } else {
            payload = new WebMessageCompat(boundaryPayload.getAsString(), ports);
         }
      } else {
         payload = new WebMessageCompat(boundaryMessage.getData(), ports);
      }

      // Only a decoded payload reaches the target listener; the reply proxy is converted only in
      // that case.
      if (payload != null) {
         JsReplyProxyBoundaryInterface boundaryReplyProxy = (JsReplyProxyBoundaryInterface)BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
         // getOrCreatePeer reuses a peer kept on the boundary proxy or creates one via the
         // PeerHandler.
         JavaScriptReplyProxyImpl peer = (JavaScriptReplyProxyImpl)boundaryReplyProxy.getOrCreatePeer(new PeerHandler(boundaryReplyProxy));
         ((WebViewCompat.WebMessageListener)this.target).onPostMessage(view, payload, sourceOrigin, mainFrame, peer);
      }
   }

   /**
    * Closes the drawer view with animation and returns true only when it is open and not locked
    * open; a closed drawer, or one locked open, is left unchanged and returns false.
    */
   @Override
   public boolean perform(View view, CommandArguments arguments) {
      DrawerLayout drawer = (DrawerLayout)this.target;
      drawer.getClass();
      if (drawer.isDrawerOpen(view)) {
         if (drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.closeDrawer(view, true);
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Leaves target null, so the role callbacks that dereference target throw NullPointerException
    * on such an instance.
    */
   public WallpaperDatabaseHolder() {
   }
}
