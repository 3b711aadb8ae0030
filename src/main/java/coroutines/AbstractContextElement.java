package coroutines;

import m4.p;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, p operation) {
        return operation.f(obj, this);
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
