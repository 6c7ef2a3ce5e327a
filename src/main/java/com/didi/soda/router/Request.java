/*
 * Builder.open creates the request with the raw address and the put extras. Router.open then calls
 * resolve once to fill in the route path, the target class and the query values; until then
 * getPath and getTarget return null. Builder makes its Bundle only on the first put, so a request
 * with no puts and no query carries null extras.
 */
package com.didi.soda.router;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * One request to open a route: the address as given, the route path it names, the class
 * registered for that path, the extras (the put values and the address's query), and the page it
 * was opened from.
 */
public class Request {
    private final String url;
    private final Object fromPage;
    private final boolean httpCompat;
    /**
     * Set only by resolve: the key looked up in the router's route table.
     */
    private String path;
    private Class<?> target;
    private Bundle extras;

    Request(String url, Bundle extras, Object fromPage, boolean httpCompat) {
        this.url = url;
        this.extras = extras;
        this.fromPage = fromPage;
        this.httpCompat = httpCompat;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Class<?> getTarget() {
        return target;
    }

    /** Null when nothing was put and the address has no query. */
    public Bundle getExtras() {
        return extras;
    }

    public Object getFromPage() {
        return fromPage;
    }

    boolean isHttpCompat() {
        return httpCompat;
    }

    /**
     * Query values are merged under the put extras, so a put value wins on a clash. Example: an
     * address ending in ?id=1 with putString("id", "2") gives query {id: "1"}; putAll(extras) then
     * makes id "2".
     */
    void resolve(String path, Class<?> target, Bundle query) {
        this.path = path;
        this.target = target;
        if (query != null) {
            if (extras == null) {
                extras = query;
            } else {
                query.putAll(extras);
                extras = query;
            }
        }
    }

    /** Builds a request; open() hands it to the router. */
    public static class Builder {
        private String path;
        private Bundle extras;
        private Object fromPage;
        /**
         * Defaults to true, so web addresses go to the web page route unless a caller turns it
         * off.
         */
        private boolean httpCompat = true;

        Builder() {
        }

        /** A route path ("/main"), an address in the router's scheme, or a web address. */
        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder putString(String key, String value) {
            extras().putString(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            extras().putBoolean(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            extras().putInt(key, value);
            return this;
        }

        public Builder putParcelable(String key, Parcelable value) {
            extras().putParcelable(key, value);
            return this;
        }

        /**
         * Copies params' entries into the builder's own Bundle; later puts with the same key
         * replace them.
         */
        public Builder params(Bundle params) {
            extras().putAll(params);
            return this;
        }

        /** The page the new one is opened from; it gets the new page's result. */
        public Builder setFromPage(Object page) {
            fromPage = page;
            return this;
        }

        /** Whether a web address opens the web page route (it does unless set false). */
        public Builder httpCompat(boolean compat) {
            httpCompat = compat;
            return this;
        }

        public void open() {
            open(null);
        }

        public void open(RouteCallback callback) {
            // The builder's Bundle itself is handed to the request, so opening twice from one
            // builder shares one Bundle.
            Router.getInstance().open(new Request(path, extras, fromPage, httpCompat), callback);
        }

        /**
         * Made on the first put only, which keeps extras null for a request that has none.
         */
        private Bundle extras() {
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }
    }
}
