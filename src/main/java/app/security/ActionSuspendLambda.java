/*
 * Packs four small coroutine bodies into one Kotlin suspend lambda, chosen by an integer kind
 * fixed at construction. A caller invokes it with an input and a continuation. invoke builds a
 * fresh copy through create, bound to that continuation and carrying the same kind and argument,
 * then runs invokeSuspend on the copy. Kind 0 shows a short toast on a Context, kind 2 starts
 * transaction observation on an AnalysisFragment once, and the other kinds log or only touch the
 * argument.
 */
package app.security;

import android.content.Context;
import android.widget.Toast;

import androidx.work.impl.model.WorkSpec;

import com.zendetro.ui.analysis.AnalysisFragment;

import kotlin.Unit;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.work.Logger;


/**
 * Shared suspend lambda class; {@code kind} selects which coroutine body runs.
 */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in create and invokeSuspend; create maps any value other than 0, 1 or 2 to
     * kind 3.
     */
    public final int kind;
    public final Object argument;

    public ActionSuspendLambda(int kind, Continuation completion, Object argument) {
        // Arity 2 matches Function2: one input plus the continuation.
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 1:
                // Every branch does the same thing and returns the copy's result, Unit. The input
                // o is dropped because create reuses this.argument.
                return ((ActionSuspendLambda)this.create((Continuation)o2, o)).invokeSuspend(Unit.INSTANCE);

            case 2:
                return ((ActionSuspendLambda)this.create((Continuation)o2, o)).invokeSuspend(Unit.INSTANCE);

            case 3:
                return ((ActionSuspendLambda) this.create((Continuation) o2, o)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((ActionSuspendLambda)this.create((Continuation)o2, o)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return create(continuation, o);
    }

    public final Continuation create(final Continuation continuation, final Object o) {
        switch (this.kind) {
            case 0:
                return new ActionSuspendLambda(0, continuation, (Context) this.argument);

            case 1:
                return new ActionSuspendLambda(1, continuation, this.argument);

            case 2:
                return new ActionSuspendLambda(2, continuation, (AnalysisFragment) this.argument);

            default:
                return new ActionSuspendLambda(3, continuation, (WorkSpec) this.argument);
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0:
                final Toast text = Toast.makeText((Context) this.argument, "Transaction rejected", Toast.LENGTH_SHORT);
                text.show();
                return Unit.INSTANCE;

            case 1:
                // Only forces a NullPointerException when the argument is null; nothing else
                // happens.
                this.argument.getClass();
                return Unit.INSTANCE;

            case 2:
                final AnalysisFragment analysisFragment = (AnalysisFragment) this.argument;
                // The flag is cleared before observing, so repeated runs on the same fragment
                // start observation only once.
                if (analysisFragment.isFirstLoad) {
                    analysisFragment.isFirstLoad = false;
                    analysisFragment.observeTransactions();
                }
                return Unit.INSTANCE;

            default:
                // Logs under the WorkManager logger tag built from this name, with the argument
                // appended through its toString.
                final String log = Logger.tagWithPrefix("WorkConstraintsTracker");
                Logger.get().debug(log, "Constraints changed for " + this.argument);
                return Unit.INSTANCE;

        }
    }
}
