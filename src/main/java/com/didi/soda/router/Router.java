/*
 * A process-wide singleton with two maps filled by register: route path to class, and scheme
 * address to a weakly held handler. open turns an address into a route path and looks up its
 * class. It then runs a fresh InterceptorChain of that class's annotated guards and passes the
 * request to the handler for the configured scheme. Every outcome goes first to the global
 * listener, then to the per-call callback.
 */
package com.didi.soda.router;

import android.net.Uri;
import android.os.Bundle;

import com.didi.soda.router.annotation.RouterInterceptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens pages by route. Classes register their routes in their constructors
 * ({@code Router.register("/path", this)}); init makes one of each class in {@link RouteTable} so
 * every route is known from the start. A request is resolved to the class of its route, its
 * class's {@link RouterInterceptor} guards run, and the {@link RouteHandler} registered for the
 * router's scheme shows it. Web addresses open the web page's route.
 */
public final class Router {

    /** The route of the web page that web addresses open. */
    static final String WEB_ROUTE = "diRouter#webview";

    private static final Router INSTANCE = new Router();

    private String scheme;
    private OnRouteListener listener;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<String, WeakReference<RouteHandler>> handlers = new HashMap<>();

    private Router() {
    }

    /** Sets the app's scheme ("scheme://host") and the listener of every request's outcome. */
    public static void init(String scheme, OnRouteListener listener) {
        // Scheme and listener are set before the classes are made, so an open issued from one of
        // their constructors already sees them.
        INSTANCE.scheme = scheme;
        INSTANCE.listener = listener;
        for (String name : RouteTable.CLASSES) {
            try {
                // Needs a public no-argument constructor; the register calls in that constructor
                // are what fill the maps.
                Class.forName(name).getConstructor().newInstance();
            } catch (Throwable e) {
                // Not in this build, or it cannot be made without its host: it registers when
                // it is first made.
            }
        }
    }

    /**
     * Registers {@code target}'s class under a route path; a {@link RouteHandler} registered under
     * an address ("scheme://host") shows the requests of that scheme.
     */
    public static void register(String path, Object target) {
        // Only an address-like key keeps a handler; a RouteHandler registered under a plain path
        // is filed as a route class like any other target. The handler is held weakly, so a
        // destroyed activity does not stay reachable; once it is collected, open answers 503.
        if (target instanceof RouteHandler && path.contains("://")) {
            INSTANCE.handlers.put(path, new WeakReference<>((RouteHandler) target));
        } else {
            // Only the class is kept, not the instance; a second register for the same path
            // replaces the first.
            INSTANCE.routes.put(path, target.getClass());
        }
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static Request.Builder build() {
        return new Request.Builder();
    }

    public Request.Builder path(String path) {
        return build().path(path);
    }

    void open(Request request, RouteCallback callback) {
        String url = request.getUrl();
        if (url == null) {
            respond(new RouteResponse(request, RouteResponse.NOT_FOUND, "no path"), callback);
            return;
        }
        String path = url;
        Bundle query = null;
        if (scheme != null && url.startsWith(scheme)) {
            Uri uri = Uri.parse(url);
            path = uri.getPath();
            for (String key : uri.getQueryParameterNames()) {
                if (query == null) {
                    query = new Bundle();
                }
                // A key that appears several times in the query keeps only the value
                // getQueryParameter returns for it.
                query.putString(key, uri.getQueryParameter(key));
            }
        } else if (request.isHttpCompat() && (url.startsWith("http://") || url.startsWith("https://"))) {
            path = WEB_ROUTE;
        }
        Class<?> target = routes.get(path);
        // resolve runs before the missing-route check, so even a 404 response reports the path
        // that was tried.
        request.resolve(path, target, query);
        if (target == null) {
            respond(new RouteResponse(request, RouteResponse.NOT_FOUND, "no route " + path), callback);
            return;
        }
        if (new InterceptorChain(guardsOf(target)).proceed(request)) {
            respond(new RouteResponse(request, RouteResponse.INTERCEPTED, "intercepted"), callback);
            return;
        }
        // The handler must have been registered under exactly the scheme string given to init.
        WeakReference<RouteHandler> ref = scheme == null ? null : handlers.get(scheme);
        RouteHandler handler = ref == null ? null : ref.get();
        if (handler == null) {
            respond(new RouteResponse(request, RouteResponse.NO_HANDLER, "no handler for " + scheme), callback);
            return;
        }
        handler.onRouteRequest(request, callback);
        // The 200 response is sent once onRouteRequest returns, whatever the handler does with the
        // callback meanwhile.
        respond(new RouteResponse(request, RouteResponse.OK, "ok"), callback);
    }

    private static List<RouteInterceptor> guardsOf(Class<?> target) {
        List<RouteInterceptor> guards = new ArrayList<>();
        RouterInterceptor annotation = target.getAnnotation(RouterInterceptor.class);
        if (annotation != null) {
            // Guards from value run before those from interceptor.
            addGuard(guards, annotation.value());
            addGuard(guards, annotation.interceptor());
        }
        return guards;
    }

    private static void addGuard(List<RouteInterceptor> guards, Class<? extends RouteInterceptor> type) {
        // RouteInterceptor.class itself marks an empty annotation member.
        if (type == RouteInterceptor.class) {
            return;
        }
        try {
            // A new guard object is made on every open, so guards keep no state between requests;
            // a guard without a public no-argument constructor makes open throw.
            guards.add(type.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make route guard " + type.getName(), e);
        }
    }

    private void respond(RouteResponse response, RouteCallback callback) {
        // The listener hears every outcome first, then the caller's callback.
        if (listener != null) {
            listener.onRoute(response);
        }
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
