package coroutines;

import m4.p;

public interface CoroutineContext {
    Object fold(Object obj, p pVar);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
