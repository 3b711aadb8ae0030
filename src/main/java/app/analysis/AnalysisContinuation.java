/*
 * Holds state for AnalysisFragment.computeSummary across a suspension. On resume, invokeSuspend
 * stores the result, sets the top bit of labelState and calls computeSummary again with this
 * object, whose fields hold the saved totals, transactions and fragment.
 */
package app.analysis;

import com.zendetro.ui.analysis.AnalysisFragment;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalysisContinuation extends ContinuationImpl {
    public Object result;
    public double incomeTotal;
    public double expenseTotal;
    public List transactions;
    public AnalysisFragment analysisFragment;
    public int labelState;

    public final AnalysisFragment fragment;

    public AnalysisContinuation(AnalysisFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return AnalysisFragment.computeSummary(this.fragment, null, this);
    }
}
