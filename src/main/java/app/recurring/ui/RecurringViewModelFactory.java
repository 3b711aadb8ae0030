/*
 * Supplies ViewModelProvider with a RecurringTransactionsViewModel built on the repository that
 * was passed to the constructor.
 */
package app.recurring.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.RecurringTransactionRepository;

import com.zendetro.ui.recurring.RecurringTransactionsViewModel;

public final class RecurringViewModelFactory implements ViewModelProvider.Factory {
    public final RecurringTransactionRepository repository;

    public RecurringViewModelFactory(RecurringTransactionRepository repository) {
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Create ViewModel using RecurringTransactionRepository
        return new RecurringTransactionsViewModel(this.repository);
    }
}
