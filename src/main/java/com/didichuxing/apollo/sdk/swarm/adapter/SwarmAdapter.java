package com.didichuxing.apollo.sdk.swarm.adapter;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Feature;
import com.didichuxing.apollo.sdk.config.ApolloConfig;
import com.didichuxing.apollo.sdk.swarm.ApolloService;

public class SwarmAdapter implements ApolloService {
    @Override
    public Feature getFeature(String id) {
        return Apollo.getFeature(id);
    }

    @Override
    public Boolean isFeatureOn(String id) {
        return Apollo.getFeature(id).isOn();
    }

    @Override
    public void putConfig(ApolloConfig config) {
        Apollo.putConfig(config);
    }
}
