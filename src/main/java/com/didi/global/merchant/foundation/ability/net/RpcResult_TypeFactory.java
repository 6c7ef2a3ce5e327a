/*
 * Lets Gson build RpcResult_TypeAdapter for parameterized ApiResponse types and returns null for
 * any other type, so Gson moves on to other factories. It looks up the adapter for the type
 * argument, or for its element type when the argument is a Collection. It also records whether
 * that adapter is a NullableTypeAdapter, which the envelope adapter uses to decide whether data
 * may stay null.
 */
package com.didi.global.merchant.foundation.ability.net;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

@Keep
final
public class RpcResult_TypeFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type rawType = type.getType();
        if (type.getRawType() != ApiResponse.class) {
            return null;
        }
        // A raw ApiResponse with no type argument is not handled here, so another adapter must
        // serve it.
        if (!(rawType instanceof ParameterizedType)) {
            return null;
        }

        TypeAdapter targetDataTA;
        // For ApiResponse<List<Foo>>, isCollection is true and the adapter for Foo is used; for
        // ApiResponse<Foo>, the adapter for Foo is used directly.
        boolean isCollection = Collection.class.isAssignableFrom(
                TypeToken.get(((ParameterizedType) rawType).getActualTypeArguments()[0]).getRawType());

        if (isCollection) {
            Type targetType = ((ParameterizedType) rawType).getActualTypeArguments()[0];
            // Resolves the element type from the declared collection type; a raw List resolves to
            // Object.
            targetType = $Gson$Types.getCollectionElementType(targetType,
                    TypeToken.get(targetType).getRawType());
            targetDataTA = gson.getAdapter(TypeToken.get(targetType));
        } else {
            targetDataTA = gson.getAdapter(TypeToken.get(((ParameterizedType) rawType).getActualTypeArguments()[0]));
        }

        boolean isManualData = targetDataTA instanceof NullableTypeAdapter;

        // The unchecked cast holds because only ApiResponse types reach this point.
        return (TypeAdapter<T>) new RpcResult_TypeAdapter(targetDataTA, isCollection, isManualData);
    }
}
