/*
 * The methods a request can use; send passes the constant's name to OkHttp.
 */
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET,
    HEAD,
    POST
}
