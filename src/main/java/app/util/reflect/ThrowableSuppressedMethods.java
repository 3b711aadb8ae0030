/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, in the static initializer, and
 * exposes it as a static field that is null when no match is found.
 */
package app.util.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/** Reflective lookup of {@code Throwable.addSuppressed(Throwable)}; null when it is not available. */
public abstract class ThrowableSuppressedMethods {
    public static final Method addSuppressedMethod;

    static {
        // getMethods lists public methods, including inherited ones, in no fixed order.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method found = null;
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // An overload is accepted only if it has exactly one parameter of type Throwable;
                // the first match ends the search.
                if (parameterTypes.length != 1) {
                    continue;
                } else {
                    if (Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
        }
        addSuppressedMethod = found;
        // The getSuppressed lookup result is not kept.
        for (Method method2 : methods) {
            if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
