package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// A Future that supports adding completion listeners
public interface ListenableFuture extends Future {
    /**
     * Registers a runnable that runs on the given executor when the future completes.
     */
    void addListener(Runnable runnable, Executor executor);
}
