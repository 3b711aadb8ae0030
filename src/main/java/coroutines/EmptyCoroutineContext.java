/*
 * The context with no elements, which acts as the identity when contexts are combined. fold
 * returns the initial value without calling the operation, get finds nothing, minusKey returns the
 * context itself, and plus returns the other context.
 */
package coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    private static final long serialVersionUID = 0;
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    /**
     * Deserialization hands back the shared INSTANCE, so identity checks against it keep working.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override // coroutines.CoroutineContext
    public final Element get(Key key) {
        // The key is checked non-null even though it is not otherwise used.
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
