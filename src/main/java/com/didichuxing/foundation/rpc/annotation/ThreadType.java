/*
 * The threads a callback can be delivered on; MAIN is the only choice.
 */
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN
}
