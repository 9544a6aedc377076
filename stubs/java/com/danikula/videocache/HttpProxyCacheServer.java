// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served here): no caching proxy, hands back the original URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        maxCacheSize = builder.maxCacheSize;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    /** The URL the player opens: here the source itself, which the player streams directly. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {}

        public Builder maxCacheSize(long bytes) { maxCacheSize = bytes; return this; }

        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(this); }
    }
}
