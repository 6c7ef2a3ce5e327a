/*
 * Wire protocol identifiers. toString gives the token, not the constant's name: HTTP_2 prints
 * "h2".
 */
package com.didichuxing.foundation.rpc;

public enum RpcProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    private final String name;

    RpcProtocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
