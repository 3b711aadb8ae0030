package app.version;

import androidx.fragment.app.a0_2;

import core.ViewFinder;

import m4.l_2;

import n4.j;

public final class VerifiedValue extends ViewFinder {
    public final Object value;
    public final int verificationMode;
    public final Decision fallback;

    public VerifiedValue(Object value, int verificationMode, Decision verificationLogger) {
        j.e(value, "value");
        a0_2.o(verificationMode, "verificationMode");
        this.value = value;
        this.verificationMode = verificationMode;
        this.fallback = verificationLogger;
    }

    @Override
    public final ViewFinder require(String message, l_2 condition) {
        Object obj = this.value;
        return ((Boolean) condition.i(obj)).booleanValue() ? this : new ScoreResult(obj, message, this.fallback, this.verificationMode);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
