package app.recurring.ui;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.j1_2;

import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import app.repository.AccountRepository;
import app.repository.CategoryRepository;
import app.repository.RecurringTransactionRepository;

public final class AddRecurringTransactionViewModelFactory implements j1_2 {
    public final RecurringTransactionRepository transactionRepository;
    public final AccountRepository accountRepository;
    public final CategoryRepository categoryRepository;

    public AddRecurringTransactionViewModelFactory(RecurringTransactionRepository transactionRepository, AccountRepository accountRepository, CategoryRepository categoryRepository) {
        this.transactionRepository = transactionRepository;
        this.accountRepository = accountRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public final h1_2 a(Class cls) {
        return new AddRecurringTransactionViewModel(this.transactionRepository, this.accountRepository, this.categoryRepository);
    }
}
