/*
 * Receives the result of a suspended computation through resumeWith and exposes its context.
 */
package coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
