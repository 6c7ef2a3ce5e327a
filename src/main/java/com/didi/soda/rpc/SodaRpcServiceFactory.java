/*
 * Builds dynamic proxies whose method calls become HTTP POST requests made through one
 * HttpRpcClient. call() gathers the @Param map and any callback argument, works out the result
 * type, builds the request and a deserializer for that type, and then takes one of three paths: it
 * enqueues to the callback, hands off to the first factory that yields an RpcCall, or executes on
 * the calling thread. Factories are tried in the order they were added to the Builder, and the
 * single ResultHandler is shared by every call.
 */
package com.didi.soda.rpc;

import android.content.Context;

import com.didichuxing.foundation.io.AbstractSerializer;
import com.didichuxing.foundation.io.Streams;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.AbstractHttpEntity;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.reflect.TypeResolver;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Param;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements an annotated RpcService interface: each method posts its @Param arguments to
 * host + @Path, written by the @Serialization class, and its reply is read by the
 * @Deserialization class and passed through the result handler. A method with a callback
 * argument returns at once and calls it back on its @TargetThread; a method returning a type
 * that a call factory serves (Observable...) gets that; any other method waits for the result.
 */
public class SodaRpcServiceFactory {
    /**
     * The serializer is built for the raw Map type because parameters are always gathered into a
     * Map<String, Object>.
     */
    private static final Type PARAMS_TYPE = Map.class;

    private final HttpRpcClient client;
    private final List<Call.Factory> factories;
    private final ResultHandler resultHandler;

    SodaRpcServiceFactory(HttpRpcClient client, List<Call.Factory> factories, ResultHandler resultHandler) {
        this.client = client;
        this.factories = factories;
        this.resultHandler = resultHandler;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> service, final String host) {
        // Each proxy implements only the given interface and is defined in that interface's class
        // loader.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods are answered locally, so equals, hashCode and toString never send
                // a request; equals compares identity and toString gives "ServiceName@host".
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@" + host;
                    }
                }
                // Proxy passes null for a method with no parameters; an empty array keeps the loop
                // in call() uniform.
                return call(host, method, args == null ? new Object[0] : args);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Object call(String host, Method method, Object[] args) throws Exception {
        Path path = method.getAnnotation(Path.class);
        // Both annotations are checked before anything is built, so a misdeclared method fails at
        // once with IllegalStateException and sends no request.
        if (path == null || method.getAnnotation(Post.class) == null) {
            throw new IllegalStateException(method + " needs @Post and @Path");
        }
        // A LinkedHashMap keeps parameters in declaration order in the serialized body; if a
        // @Param name repeats, the later argument's value wins, but the entry keeps the first
        // position.
        Map<String, Object> params = new LinkedHashMap<>();
        // A value of -1 means there is no callback; if several parameters are callbacks, the last
        // one wins.
        int callbackIndex = -1;
        // Callbacks run on the main thread unless the callback parameter carries @TargetThread.
        ThreadType threadType = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        Class<?>[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            Param param = find(annotations[i], Param.class);
            // @Param is checked first, so a callback-typed argument annotated @Param is sent as
            // data, not used as the callback; an argument with neither is ignored.
            if (param != null) {
                params.put(param.value(), args[i]);
            } else if (RpcService.Callback.class.isAssignableFrom(parameterTypes[i])) {
                callbackIndex = i;
                TargetThread target = find(annotations[i], TargetThread.class);
                if (target != null) {
                    threadType = target.value();
                }
            }
        }
        // For a callback declared as BaseRpcCallback<ShopInfo>, the reply is deserialized as
        // ShopInfo; without a callback, the generic return type (for example Observable<ShopInfo>)
        // is passed unchanged to the deserializer.
        Type resultType = callbackIndex >= 0
                ? callbackType(method.getGenericParameterTypes()[callbackIndex], args[callbackIndex])
                : method.getGenericReturnType();

        HttpRpcRequest request = new HttpRpcRequest.Builder()
                .setUrl(host + (path.value().startsWith("/") ? "" : "/") + path.value())
                .setMethod(HttpMethod.POST, body(method, params))
                .build();
        Deserialization deserialization = method.getAnnotation(Deserialization.class);
        // The @Deserialization class needs a public constructor taking a Type; a fresh
        // deserializer is built for every invocation.
        TypeResolver<?> deserializer = deserialization.value().getConstructor(Type.class).newInstance(resultType);
        Rpc rpc = client.newRpc(request, deserializer);

        // On the callback path the method returns at once: it returns the Rpc when its declared
        // return type is an Rpc, so the caller can cancel it, and returns null otherwise.
        if (callbackIndex >= 0) {
            newCall(resultType, rpc, method, args).enqueue((RpcService.Callback<Object>) args[callbackIndex], threadType);
            return Rpc.class.isAssignableFrom(method.getReturnType()) ? rpc : null;
        }
        // A factory result that is not an RpcCall, null included, is skipped; adapt() on the first
        // RpcCall becomes the method's return value.
        for (Call.Factory factory : factories) {
            Call<?> call = factory.get(method.getGenericReturnType(), rpc, method, args, resultHandler);
            if (call instanceof RpcCall) {
                return ((RpcCall<?>) call).adapt();
            }
        }
        // When no factory matched, this blocks the calling thread until execute() returns its
        // result.
        return newCall(resultType, rpc, method, args).execute();
    }

    /**
     * A plain RpcCall whose adapt returns the call itself; it is used by the callback and blocking
     * paths.
     */
    private RpcCall<Object> newCall(Type type, Rpc rpc, Method method, Object[] args) {
        return new RpcCall<Object>(type, rpc, method, args, resultHandler) {
            @Override
            protected Object adapt() {
                return this;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static AbstractHttpEntity body(Method method, Map<String, Object> params) throws Exception {
        Serialization serialization = method.getAnnotation(Serialization.class);
        AbstractSerializer<Object> serializer = serialization.value().getConstructor(Type.class).newInstance(PARAMS_TYPE);
        final byte[] bytes = Streams.readBytes(serializer.serialize(params));
        return new AbstractHttpEntity() {
            @Override
            public MimeType getContentType() {
                return MimeType.FORM;
            }

            @Override
            public long getContentLength() {
                return bytes.length;
            }

            @Override
            public InputStream getContent() {
                return new ByteArrayInputStream(bytes);
            }
        };
    }

    /**
     * The T of the callback's declared type (BaseRpcCallback&lt;ShopInfo&gt;), else of its class.
     */
    private static Type callbackType(Type declared, Object callback) {
        // When the declared parameter type carries its type argument, that argument is used and
        // the callback object is not inspected.
        if (declared instanceof ParameterizedType) {
            return Utils.typeArgument(0, (ParameterizedType) declared);
        }
        // A null callback with a raw declared type gives Object.class to the deserializer.
        return callback == null ? Object.class : com.didichuxing.foundation.util.TypeResolver.resolveGenericType(callback);
    }

    /**
     * Returns the first annotation of the requested type among one parameter's annotations, or
     * null.
     */
    private static <A extends Annotation> A find(Annotation[] annotations, Class<A> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return type.cast(annotation);
            }
        }
        return null;
    }

    /**
     * Collects factories in the order they are added, plus one ResultHandler; the default handler
     * returns the reply unchanged, so only a null reply is treated as failed.
     */
    public static class Builder {
        private final List<Call.Factory> factories = new ArrayList<>();
        private ResultHandler resultHandler = new ResultHandler() {
            @Override
            public Object handle(Object realValue) {
                return realValue;
            }
        };

        public Builder addFactory(Call.Factory factory) {
            factories.add(factory);
            return this;
        }

        public Builder resultHandler(ResultHandler handler) {
            this.resultHandler = handler;
            return this;
        }

        /**
         * Each build creates a new HttpRpcClient; the factory list is handed over without copying,
         * so factories added to this Builder later also reach the built instance.
         */
        public SodaRpcServiceFactory build(Context context) {
            return new SodaRpcServiceFactory(new HttpRpcClientFactory().newRpcClient(context), factories, resultHandler);
        }
    }
}
