/*
 * Builds ExportRecordsViewModel instances for ViewModelProvider. The factory passes in the
 * transaction and recurring-transaction DAOs it was constructed with. Both DAOs are null-checked
 * when the factory is created, so create never receives a missing dependency.
 */
package app.export;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.zendetro.data.dao.RecurringTransactionDao;
import com.zendetro.data.dao.TransactionDao;
import com.zendetro.ui.export.ExportRecordsViewModel;

/**
 * Factory for creating ExportRecordsViewModel with dependencies
 */
public final class ExportRecordsViewModelFactory implements ViewModelProvider.Factory {

    public final TransactionDao transactionDao;
    public final RecurringTransactionDao recurringTransactionDao;

    public ExportRecordsViewModelFactory(
            TransactionDao transactionDao,
            RecurringTransactionDao recurringTransactionDao) {
        Intrinsics.checkNotNullParameter(transactionDao, "transactionDao");
        Intrinsics.checkNotNullParameter(recurringTransactionDao, "recurringTransactionDao");
        this.transactionDao = transactionDao;
        this.recurringTransactionDao = recurringTransactionDao;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Accepts ExportRecordsViewModel or any supertype of it and returns a new instance on each
        // call.
        if (modelClass.isAssignableFrom(ExportRecordsViewModel.class)) {
            return new ExportRecordsViewModel(transactionDao, recurringTransactionDao);
        }
        // Any other requested class is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
