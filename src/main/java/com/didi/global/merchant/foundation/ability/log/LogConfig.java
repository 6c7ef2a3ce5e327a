/*
 * Service-provider log configuration that enables logging except in online mode, as reported by
 * the EnvironmentRepo from RepoFactory, and always enables console output.
 */
package com.didi.global.merchant.foundation.ability.log;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider
public class LogConfig extends com.didi.foundation.sdk.log.AbstractLogConfig {
    @Override
    public boolean isLogEnabled() {
        return !RepoFactory.getRepo(EnvironmentRepo.class).isOnlineMode();
    }

    @Override
    public boolean isConsoleLogEnabled() {
        return true;
    }
}
