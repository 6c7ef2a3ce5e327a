package com.didi.global.merchant.foundation.ability.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didi.global.merchant.foundation.repo.RepoFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The environment switch is how the app is pointed at other hosts: applied, it is stored, puts
 * the app in debug mode and gives its hosts, also after a restart; with none applied the app is
 * online on its built-in hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentRepoTest {

    @Before
    public void setUp() {
        new FoundationApplicationListener().onCreate(RuntimeEnvironment.getApplication());
        RepoFactory.reset();
    }

    @Test
    public void anAppliedEnvironmentGivesTheHostsUntilOnlineIsAppliedAgain() {
        EnvironmentRepo repo = RepoFactory.getRepo(EnvironmentRepo.class);
        assertTrue(repo.isOnlineMode());
        String onlineApi = repo.getApiHost();

        Environment env = repo.createEnvironment("dev");
        env.apiHost = "http://127.0.0.1:8123";
        env.liveConnectionIp = "127.0.0.1";
        env.liveConnectionPort = "8124";
        env.webPreloadHost = "http://127.0.0.1:8123";
        repo.applyEnvironment(env);

        RepoFactory.reset();
        EnvironmentRepo restarted = RepoFactory.getRepo(EnvironmentRepo.class);
        assertTrue(restarted.isDebugMode());
        assertEquals("dev", restarted.getType());
        assertEquals("http://127.0.0.1:8123", restarted.getApiHost());
        assertEquals("127.0.0.1", restarted.getLiveConnectionIp());
        assertEquals("8124", restarted.getLiveConnectionPort());

        restarted.applyEnvironment(restarted.createEnvironment("online"));
        RepoFactory.reset();
        EnvironmentRepo online = RepoFactory.getRepo(EnvironmentRepo.class);
        assertFalse(online.isDebugMode());
        assertEquals(onlineApi, online.getApiHost());
    }
}
