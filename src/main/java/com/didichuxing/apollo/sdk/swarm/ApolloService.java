/*
 * Declares feature lookup, an on/off check by id, and config intake, for use as a service
 * interface.
 */
package com.didichuxing.apollo.sdk.swarm;

import com.didichuxing.apollo.sdk.Feature;
import com.didichuxing.apollo.sdk.config.ApolloConfig;

/**
 * The remote toggles as a Swarm service.
 */
public interface ApolloService {

    Feature getFeature(String id);

    Boolean isFeatureOn(String id);

    void putConfig(ApolloConfig config);
}
