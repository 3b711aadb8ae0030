/*
 * Base class for a context element that also acts as a context holding only itself, keyed by the
 * Key fixed at construction. fold calls the operation once with the initial value and this
 * element. get, minusKey and plus delegate to static helpers in a.a_2, with this element as the
 * first argument.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // coroutines.CoroutineContext
    public Element get(Key key) {
        return a.a_2.q(this, key);
    }

    @Override // coroutines.Element
    public final Key getKey() {
        return this.key;
    }

    @Override // coroutines.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return a.a_2.D(this, key);
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return a.a_2.G(this, context);
    }
}
