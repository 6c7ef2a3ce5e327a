/*
 * The help host comes from EnvironmentRepo and is looked up through RepoFactory on every call, so
 * a change of environment is seen at once.
 */
package com.didi.global.merchant.foundation.ability.web;

import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;

/**
 * Facts about the web pages the app opens: a page of the help centre (on the help host) is a
 * "driver" page, which keeps its title bar.
 */
public class WebPageRepo extends Repo<String> {

    public boolean isDriverPage(String url) {
        String helpHost = RepoFactory.getRepo(EnvironmentRepo.class).getHelpHost();
        // This is a plain case-sensitive prefix test; a null URL, or a null or empty host, gives
        // false.
        return url != null && helpHost != null && !helpHost.isEmpty() && url.startsWith(helpHost);
    }
}
