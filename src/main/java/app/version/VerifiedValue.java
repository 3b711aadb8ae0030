/*
 * A specification step whose value has passed every check so far. Each require call either returns
 * this object for further chaining or hands back a FailedSpecification.
 */
package app.version;

import androidx.fragment.app.a0_2;

import androidx.window.core.FailedSpecification;
import androidx.window.core.Logger;
import androidx.window.core.SpecificationComputer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VerifiedValue extends SpecificationComputer {
    public final Object value;
    public final int verificationMode;
    public final Logger logger;

    public VerifiedValue(Object value, int verificationMode, Logger logger) {
        Intrinsics.checkNotNullParameter(value, "value");
        a0_2.o(verificationMode, "verificationMode");
        this.value = value;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public final SpecificationComputer require(String message, Function1 condition) {
        Object obj = this.value;
        return ((Boolean) condition.invoke(obj)).booleanValue() ? this : new FailedSpecification(obj, message, this.logger, this.verificationMode);
    }

    @Override
    public final Object compute() {
        // Returns the held value unchanged, since reaching this object means no check has failed.
        return this.value;
    }
}
