package cache;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

/**
 * The image pipeline's cache key factory. Keys name the image by the app's package and the image's
 * path on the server, so an image has one cache entry whichever of the servers it came from.
 */
public class ImageCacheProvider extends DefaultCacheKeyFactory {

    static volatile ImageCacheProvider mInstance;

    public final String packageName;

    ImageCacheProvider(String packageName) {
        this.packageName = packageName;
    }

    public static ImageCacheProvider getCacheKeyFactory(String packageName) {
        if (mInstance == null) {
            synchronized (ImageCacheProvider.class) {
                if (mInstance == null) {
                    mInstance = new ImageCacheProvider(packageName);
                }
            }
        }
        return mInstance;
    }

    @Override
    protected Uri getCacheKeySourceUri(Uri sourceUri) {
        return new Uri.Builder().scheme("app").authority(packageName).encodedPath(sourceUri.getEncodedPath()).build();
    }
}
