package wallpaper.web;

import core.CollectionItemState;
import core.RequestRunnable;

import app.compat.DrawerAction;
import app.compat.ViewAction;

import network.RequestTask;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.appcompat.view.menu.B_2;
import androidx.appcompat.view.menu.o_2;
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

import webkit.BoundaryFeatures;
import webkit.PeerHandler;
import webkit.PeerProxy;

import style.MenuCallback;

import messaging.MessageCallback;
import messaging.MessagePayload;

import boundary.BoundaryReflector;

import channel.MessagePort;

import errors.ErrorResult;

import response.ResponseHolder;

/**
 * One adapter type serving several roles. What target holds depends on the role in use: MenuHost
 * for the menu callbacks, Executor for postError/postResponse, MessageCallback for web messages,
 * DrawerLayout for perform, FavoriteDao as the shared instance, and CollectionItemInfo from
 * obtainCollectionItem.
 */
public final class WallpaperDatabaseHolder implements B_2, MenuCallback, ViewAction, WebMessageListenerBoundaryInterface {
   /**
    * Volatile so the double-checked creation in FavoriteCountViewModel publishes a fully built
    * object to other threads.
    */
   public static volatile WallpaperDatabaseHolder instance;
   public Object target;

   public WallpaperDatabaseHolder(Object target) {
      this.target = target;
   }

   /**
    * Sends no request when the fragment or its context is null. cursorIndex goes both into the URL
    * and to npwLoadWpsmList.
    */
   public static void loadWallpaperList(FlapFragmentTabClass fragment, String order, int cursorIndex, int tabIndex, boolean search, int requestType, boolean clearList) {
      AlpcwUtil util = AlpcwUtil.getInstance();
      // Throws NullPointerException here if getInstance returned null, before any URL is built.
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
            // The search URL repeats every list parameter and adds the query. Uri.encode keeps
            // spaces and '&' from splitting the query string, e.g. "red car" becomes "red%20car".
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

            util.npwLoadWpsmList(context, fragment, new NalpVolleyConnect(), url, AppConstants.pendingCount, cursorIndex, tabIndex, requestType, clearList);
         }
      }
   }

   /**
    * The returned holder's target is the platform CollectionItemInfo, not a DAO.
    */
   public static WallpaperDatabaseHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
      return new WallpaperDatabaseHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
   }

   /**
    * Reads from the item argument, not from target. Any item that is not a CollectionItemState
    * throws ClassCastException.
    */
   @Override
   public int getRowIndex(Object item) {
      return ((CollectionItemState)item).rowIndex;
   }

   @Override
   public boolean isSelected(Object item) {
      return ((CollectionItemState)item).selected;
   }

   @Override
   public boolean c(o_2 menu) {
      Window.Callback callback = ((MenuHost)this.target).window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   /**
    * Builds a final, non-intermediate response with no result or cache entry, then delivers it on
    * the target executor with no completion.
    */
   public void postError(final RequestTask request, final ErrorResult error) {
      request.addMarker("post-error");
      final ResponseHolder response = new ResponseHolder();
      response.intermediate = false;
      response.result = null;
      response.cacheEntry = null;
      response.error = error;
      ((Executor)this.target).execute(new RequestRunnable(request, response, null, 9));
   }

   public void postResponse(RequestTask request, ResponseHolder response, androidx.appcompat.widget.j_2 completion) {
      // delivered is set under request.lock before the delivery is queued, so readers holding the
      // same lock see it before the runnable runs.
      synchronized(request.lock) {
         request.delivered = true;
      }

      request.addMarker("post-response");
      ((Executor)this.target).execute(new RequestRunnable(request, response, completion, 9));
   }

   /**
    * Also advertising array buffers lets type 1 payloads reach onPostMessage.
    */
   @Override
   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   @Override
   public void onCloseMenu(o_2 menu, boolean allMenusAreClosing) {
      ((MenuHost)this.target).closeActionMenu(menu);
   }

   // Unwraps the boundary message into a payload and forwards it with the reply peer
   @Override
   public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean mainFrame, InvocationHandler replyProxy) {
      WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface)BoundaryReflector.castTo(WebMessageBoundaryInterface.class, message);
      InvocationHandler[] portHandlers = boundaryMessage.getPorts();
      // Gives an empty array when the message carries no ports.
      MessagePort[] ports = new MessagePort[portHandlers.length];

      for(int i = 0; i < portHandlers.length; ++i) {
         ports[i] = new MessagePort(portHandlers[i]);
      }

      MessagePayload payload;
      // Type 0 is read as a string and type 1 as an array buffer. Any other type leaves payload
      // null. Without the payload feature only the plain string data is read.
      if (BoundaryFeatures.payloadFeature.isSupported()) {
         WebMessagePayloadBoundaryInterface boundaryPayload = (WebMessagePayloadBoundaryInterface)BoundaryReflector.castTo(WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
         int type = boundaryPayload.getType();
         if (type != 0) {
            if (type != 1) {
               payload = null;
            } else {
               payload = new MessagePayload(boundaryPayload.getAsArrayBuffer());
            }
         } else {
            payload = new MessagePayload(boundaryPayload.getAsString());
         }
      } else {
         payload = new MessagePayload(boundaryMessage.getData());
      }

      // Messages whose payload type was not recognised are dropped without reaching the callback.
      if (payload != null) {
         JsReplyProxyBoundaryInterface boundaryReplyProxy = (JsReplyProxyBoundaryInterface)BoundaryReflector.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
         // The peer comes from getOrCreatePeer with a PeerHandler around the same boundary proxy.
         PeerProxy peer = (PeerProxy)boundaryReplyProxy.getOrCreatePeer(new PeerHandler(boundaryReplyProxy));
         ((MessageCallback)this.target).onPostMessage(view, payload, sourceOrigin, mainFrame, peer);
      }
   }

   @Override
   public boolean perform(View view, DrawerAction arguments) {
      DrawerLayout drawer = (DrawerLayout)this.target;
      // Throws NullPointerException when target is null.
      drawer.getClass();
      if (DrawerLayout.n(view)) {
         if (drawer.i(view) != 2) {
            drawer.c(view, true);
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public WallpaperDatabaseHolder() {
   }
}
