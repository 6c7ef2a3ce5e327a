/*
 * Hands out repos from one process-wide RepoManager, built lazily on the first getRepo call, that
 * logs each repo's creation and destruction. getRepoForTest picks one of two repo classes by the
 * testMode flag. reset discards the manager, so the next request builds a fresh one.
 */
package com.didi.global.merchant.foundation.repo;

import androidx.annotation.VisibleForTesting;

import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.app.nova.skeleton.repo.RepoManager;
import com.didi.global.merchant.foundation.ability.log.Logger;

public class RepoFactory {

    /**
     * Volatile so that the double-checked locking in getRepo gives other threads a fully built
     * manager.
     */
    static volatile RepoManager repoManager;

    @VisibleForTesting
    public static boolean testMode;

    public static <T extends Repo> T getRepo(Class<T> repoClass) {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (repoManager == null) {
            synchronized (RepoFactory.class) {
                if (repoManager == null) {
                    repoManager = new RepoManager.Builder()
                            .monitor(new RepoManager.RepoMonitor() {
                                @Override
                                public void onRepoCreate(final Repo repo) {
                                    Logger.info("%s#onRepoCreate() ", String.valueOf(repo), new Object[0]);
                                }

                                @Override
                                public void onRepoDestroy(final Repo repo) {
                                    Logger.info("%s#onRepoDestroy() ", String.valueOf(repo), new Object[0]);
                                }
                            })
                            .build();
                }
            }
        }


        return repoManager.getRepo(repoClass);
    }

    public static <RepoInterface extends Repo> RepoInterface getRepoForTest(
            Class<? extends RepoInterface> defaultRepo, Class<? extends RepoInterface> testRepo) {
        // Only testMode decides. Both classes go through getRepo and the same manager.
        return testMode ? getRepo(testRepo) : getRepo(defaultRepo);
    }

    /**
     * Clears the current manager's repos and drops the manager, so the next getRepo creates repos
     * afresh.
     */
    public static void reset() {
        if (repoManager != null) {
            repoManager.clear();
        }
        repoManager = null;
    }
}
