/*
 * Resolves a type from a return type, and when that type is a parameterized Call, Observable,
 * Flowable, Single, Maybe or Completable, it reports the first type argument instead of the
 * wrapper.
 */
package com.didi.soda.rpc;

import com.didichuxing.foundation.reflect.TypeResolver;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallTypeAdapter extends TypeResolver<Object> {
    public CallTypeAdapter(Type returnType) {
        super(returnType);
    }

    /**
     * Unwraps the first type argument when the resolved type is a call or reactive wrapper type.
     */
    @Override
    public Type getType() {
        Type returnType = super.getType();
        // Only parameterized types are unwrapped, so a raw Observable or a plain class such as
        // String is returned as resolved.
        if (returnType instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) returnType;
            Class rawType = Utils.rawType(pt);
            if (isRxType(rawType)) {
                // For example, Single<User> resolves to User and Call<List<User>> resolves to
                // List<User>.
                returnType = Utils.typeArgument(0, pt);
            }
        }
        return returnType;
    }

    /**
     * Subclasses can override this to change which wrapper classes getType unwraps.
     */
    protected boolean isRxType(Class<?> rawType) {
        return rawType == Call.class
                || rawType == Observable.class
                || rawType == Flowable.class
                || rawType == Single.class
                || rawType == Maybe.class
                || rawType == Completable.class;
    }
}
