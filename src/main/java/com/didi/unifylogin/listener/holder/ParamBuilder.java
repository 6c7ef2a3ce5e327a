/*
 * A fluent builder for two strings; each setter returns this so that calls can be chained.
 */
package com.didi.unifylogin.listener.holder;

public class ParamBuilder {

    private String primary;
    private String secondary;

    public ParamBuilder setPrimary(String str) {
        this.primary = str;
        return this;
    }

    public ParamBuilder setSecondary(String str) {
        this.secondary = str;
        return this;
    }
}
