/*
 * Always off; its experiment has null params, so every getParam call returns the caller's default.
 */
package com.didichuxing.apollo.sdk;

/**
 * The toggle given for a name the settings do not hold (yet): off, with no parameters.
 */
public class EmptyToggle implements IToggle {

    @Override
    public boolean allow() {
        return false;
    }

    @Override
    public IExperiment getExperiment() {
        return new Apollo.Experiment(null);
    }
}
