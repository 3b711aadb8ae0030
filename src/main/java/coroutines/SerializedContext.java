package coroutines;

import java.io.Serializable;

public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    private final Object readResolve() {
        CoroutineContext[] coroutineContextArr = this.elements;
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext coroutineContext2 : coroutineContextArr) {
            coroutineContext = coroutineContext.plus(coroutineContext2);
        }
        return coroutineContext;
    }
}
