package app.security;

import com.zendetro.detection.TransactionNotificationService;

import java.util.Set;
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
                    final Set ignoredPackages = TransactionNotificationService.IGNORED_PACKAGES;
                    yield ((CutoffFilter) filter).invoke(o);
                }
                default -> {
                    final Set ignoredPackages = TransactionNotificationService.IGNORED_PACKAGES;
                    yield ((CutoffFilter) filter).invoke(o);
                }
            }
        );
    }
}
