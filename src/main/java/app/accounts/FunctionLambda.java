package app.accounts;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import androidx.lifecycle.z0_2;

import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AccountsViewModel;

import core.Unit;

import coroutines.CoroutineBuilders;

import framework.FrameworkSQLiteProgram;

import functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import sqlite.SupportSQLiteQuery;

/** Four-argument callback; {@code kind} selects which body runs. */
public final class FunctionLambda implements Function4 {
    public final int kind;
    public final Object target;

    public FunctionLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String name = (String) first;
                double doubleValue = ((Double) second).doubleValue();
                String iconResName = (String) third;
                String iconColor = (String) fourth;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(iconResName, "iconResName");
                Intrinsics.checkNotNullParameter(iconColor, "iconColor");
                AccountsFragment accountsFragment = (AccountsFragment) target;
                AccountsViewModel viewModel = (AccountsViewModel) accountsFragment.viewModelDelegate.getValue();
                CoroutineBuilders.launch(z0_2.i(viewModel), null, null, new AddAccountSuspendLambda(name, doubleValue, iconResName, iconColor, viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                // Cursor factory: binds the query's arguments before the cursor is created.
                SupportSQLiteQuery supportQuery = (SupportSQLiteQuery) target;
                Intrinsics.checkNotNull((SQLiteQuery) fourth);
                supportQuery.bindTo(new FrameworkSQLiteProgram((SQLiteQuery) fourth));
                return new SQLiteCursor((SQLiteCursorDriver) second, (String) third, (SQLiteQuery) fourth);
        }
    }
}
