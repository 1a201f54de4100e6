/*
 * Holds one native ad together with its activity and unit id.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder {
    public NativeAd nativeAd;
    public Activity activity;
    public String adUnitId;
}
