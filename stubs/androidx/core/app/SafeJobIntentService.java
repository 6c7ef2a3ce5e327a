/*
 * Stand-in for androidx's SafeJobIntentService, which the served androidx core (1.3.2) lacks: a
 * JobIntentService that takes a SecurityException thrown while dequeuing work (a platform fault
 * on some devices) as "no more work" instead of crashing.
 */
package androidx.core.app;

public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
