package app.background;

import com.zendetro.data.AppDatabase;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopulateDataContinuation extends ContinuationImpl {
    public AppDatabase database;
    public Iterator iterator;
    public Object result;
    public int label;

    public PopulateDataContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        DatabaseProvider migrationCallback = AppDatabase.migrationCallback;
        return DatabaseProvider.populateData(null, this);
    }
}
