/*
 * Supplies AddRecurringTransactionViewModel to a ViewModelProvider. It keeps the
 * recurring-transaction, account and category repositories given at construction and passes all
 * three to each new view model.
 */
package app.recurring.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import app.repository.AccountRepository;
import app.repository.CategoryRepository;
import app.repository.RecurringTransactionRepository;

public final class AddRecurringTransactionViewModelFactory implements ViewModelProvider.Factory {
    public final RecurringTransactionRepository transactionRepository;
    public final AccountRepository accountRepository;
    public final CategoryRepository categoryRepository;

    public AddRecurringTransactionViewModelFactory(RecurringTransactionRepository transactionRepository, AccountRepository accountRepository, CategoryRepository categoryRepository) {
        this.transactionRepository = transactionRepository;
        this.accountRepository = accountRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The requested class is not checked: every call builds a new
        // AddRecurringTransactionViewModel from the same three repositories, whatever class was
        // asked for.
        return new AddRecurringTransactionViewModel(this.transactionRepository, this.accountRepository, this.categoryRepository);
    }
}
