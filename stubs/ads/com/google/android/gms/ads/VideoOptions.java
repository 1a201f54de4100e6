// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the app
// calls; no network, every load answers with a plain blank ad.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
