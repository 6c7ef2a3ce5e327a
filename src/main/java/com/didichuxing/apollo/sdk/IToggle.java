/*
 * The common view of a toggle, implemented by both Apollo's Toggle and EmptyToggle.
 */
package com.didichuxing.apollo.sdk;

/**
 * A remote toggle: whether it is on, and the parameters of its experiment.
 */
public interface IToggle {

    boolean allow();

    /** The experiment's parameters; never null. */
    IExperiment getExperiment();
}
