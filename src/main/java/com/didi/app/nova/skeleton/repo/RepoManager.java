/*
 * Caches one repo per class. getRepo makes a missing repo by reflection, stores it, runs its
 * create hooks and tells the optional monitor. clear destroys every repo in creation order and
 * empties the cache. Both methods synchronize on the manager.
 */
package com.didi.app.nova.skeleton.repo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes each repo class once (public no-argument constructor) and keeps it until cleared.
 */
public final class RepoManager {

    /** Hears each repo made and destroyed. */
    public interface RepoMonitor {
        void onRepoCreate(Repo repo);

        void onRepoDestroy(Repo repo);
    }

    private final RepoMonitor monitor;
    /**
     * A linked map keeps creation order, and clear follows that order.
     */
    private final Map<Class<?>, Repo> repos = new LinkedHashMap<>();

    private RepoManager(RepoMonitor monitor) {
        this.monitor = monitor;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Repo> T getRepo(Class<T> repoClass) {
        Repo repo = repos.get(repoClass);
        if (repo == null) {
            try {
                // Needs a public no-argument constructor; a missing or failing one becomes an
                // IllegalArgumentException, and nothing is cached.
                repo = repoClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make repo " + repoClass.getName(), e);
            }
            // The repo is stored before create runs, so a getRepo for the same class from inside
            // its onCreate or onInit returns this instance instead of making another.
            repos.put(repoClass, repo);
            repo.create();
            // The monitor is optional; without one, creation goes unreported.
            if (monitor != null) {
                monitor.onRepoCreate(repo);
            }
        }
        return (T) repo;
    }

    /** Destroys every repo; the next getRepo makes a fresh one. */
    public synchronized void clear() {
        for (Repo repo : repos.values()) {
            repo.destroy();
            if (monitor != null) {
                monitor.onRepoDestroy(repo);
            }
        }
        // The map is emptied only after every repo has been destroyed and reported.
        repos.clear();
    }

    public static class Builder {
        private RepoMonitor monitor;

        public Builder monitor(RepoMonitor monitor) {
            this.monitor = monitor;
            return this;
        }

        public RepoManager build() {
            return new RepoManager(monitor);
        }
    }
}
