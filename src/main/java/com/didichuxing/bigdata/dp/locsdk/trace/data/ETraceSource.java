/*
 * Lists the three sources a fix can be tagged with.
 */
package com.didichuxing.bigdata.dp.locsdk.trace.data;

/**
 * Where a location fix came from; its name is stored as the fix's source.
 */
public enum ETraceSource {
    gps,
    googleflp,
    nlp
}
