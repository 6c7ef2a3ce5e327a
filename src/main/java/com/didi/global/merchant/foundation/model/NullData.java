/*
 * An empty model with no fields, used where a value carries no data.
 */
package com.didi.global.merchant.foundation.model;

public class NullData {


    public NullData() {
    }
}
