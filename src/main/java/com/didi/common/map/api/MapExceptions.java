/*
 * Static helpers taking a MapNotExistApiException; both bodies are empty, so neither throws.
 */
package com.didi.common.map.api;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class MapExceptions {
    public static void ignore(MapNotExistApiException e){
    }
    public static void rethrow(MapNotExistApiException e) throws MapNotExistApiException{
    }
}
