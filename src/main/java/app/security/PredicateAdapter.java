/*
 * Lets a Kotlin Function1 serve as a java.util.function.Predicate. Both kinds cast the filter to
 * CutoffFilter and unbox its result. The filter's answer for o must therefore be a Boolean, as
 * kinds 0 and 1 of CutoffFilter give; otherwise a ClassCastException is thrown.
 */
package app.security;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {

    public final int kind;
    public final Function1 filter;

    public PredicateAdapter(final Function1 filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }


    @Override
    public final boolean test(final Object o) {
        final Function1 filter = this.filter;
        return (boolean) (
            switch (this.kind) {
                case 0 -> {
                    yield ((CutoffFilter) filter).invoke(o);
                }
                default -> {
                    yield ((CutoffFilter) filter).invoke(o);
                }
            }
        );
    }
}
