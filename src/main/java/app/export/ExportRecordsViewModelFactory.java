package app.export;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.j1_2;

import com.zendetro.data.dao.RecurringTransactionDao;
import com.zendetro.data.dao.TransactionDao;
import com.zendetro.ui.export.ExportRecordsViewModel;

/**
 * Factory for creating ExportRecordsViewModel with dependencies
 */
public final class ExportRecordsViewModelFactory implements j1_2 {

    public final TransactionDao transactionDao;
    public final RecurringTransactionDao recurringTransactionDao;

    public ExportRecordsViewModelFactory(
            TransactionDao transactionDao,
            RecurringTransactionDao recurringTransactionDao) {
        n4.j.e(transactionDao, "transactionDao");
        n4.j.e(recurringTransactionDao, "recurringTransactionDao");
        this.transactionDao = transactionDao;
        this.recurringTransactionDao = recurringTransactionDao;
    }

    @Override
    public final h1_2 a(Class modelClass) {
        if (modelClass.isAssignableFrom(ExportRecordsViewModel.class)) {
            return new ExportRecordsViewModel(transactionDao, recurringTransactionDao);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
