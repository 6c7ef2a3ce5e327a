package com.didichuxing.apollo.sdk;

/**
 * The parameters a toggle carries.
 */
public interface IExperiment {

    /** The parameter named key, as the type of defaultValue; defaultValue when it is absent. */
    <T> T getParam(String key, T defaultValue);
}
