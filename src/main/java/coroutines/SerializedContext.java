/*
 * Serialized form of a context as its element array. readResolve rebuilds a context by adding each
 * element to the empty context in array order, so an empty array deserializes to
 * EmptyCoroutineContext.INSTANCE.
 */
package coroutines;

import java.io.Serializable;

public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    private final Object readResolve() {
        CoroutineContext[] elements = this.elements;
        CoroutineContext result = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext element : elements) {
            result = result.plus(element);
        }
        return result;
    }
}
