/*
 * Builds an RxJavaCall for return types whose raw class is Completable, Observable, Flowable,
 * Single or Maybe, and returns null for any other type. The call's element type is the return
 * type's first type argument, or Void for Completable.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.rpc.Rpc;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RxJavaCallFactory implements Call.Factory {
    @Override
    public Call<?> get(Type returnType, Rpc rpc, Method method, Object[] args,
                       ResultHandler resultHandler) {
        Class<?> rawType = Utils.rawType(returnType);
        // Completable is handled first because it has no type argument, so it skips the
        // parameterization check.
        if (rawType == Completable.class) {
            return new RxJavaCall(Void.class, rpc, method, args, resultHandler, false, false, false, true);
        }

        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }

        // A raw Observable, Flowable, Single or Maybe gives no element type, so it is rejected
        // instead of being adapted.
        if (!(returnType instanceof ParameterizedType)) {
            // Observable is the fallback name because reaching this line means the raw class is
            // one of the four checked above.
            String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(name + "return type must be parameterized"
                    + " as " + name + "<Foo> or " + name + "<? extends Foo>");
        }

        // For example, Single<User> gives User as the call's return type, with only the single
        // flag set.
        Type responseType = Utils.typeArgument(0, (ParameterizedType) returnType);
        return new RxJavaCall(responseType, rpc, method, args, resultHandler, isFlowable, isSingle, isMaybe, false);
    }
}
