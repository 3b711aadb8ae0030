package coroutines;

import java.io.Serializable;

import m4.p;

import n4.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    private static final long serialVersionUID = 0;
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, p operation) {
        return obj;
    }

    @Override // coroutines.CoroutineContext
    public final Element get(Key key) {
        Intrinsics.e(key, "key");
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.e(key, "key");
        return this;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.e(context, "context");
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
