/*
 * Backs several picker lists with one adapter whose kind, fixed by the constructor used, decides
 * the host screen, item type, row layout and view holder. Kinds 0 and 1 serve the confirmation
 * screen's account and category sheets, 2 the budgets fragment's categories, 3 and 4 the recurring
 * screen's accounts and categories, 5 and 6 the add-transaction accounts and categories.
 * onCreateViewHolder and onBindViewHolder switch on the same kind, so the holder one creates must
 * be the type the other casts to. Each bound row gets a click listener carrying this adapter and
 * that row's item.
 */
package app.security;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;
import com.zendetro.data.dao.DismissCallback;
import com.zendetro.data.entity.Account;
import com.zendetro.detection.TransactionConfirmationActivity;
import com.zendetro.ui.budgets.BudgetsFragment;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.transaction.AddTransactionActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.currency.CurrencyFormatter;
import app.listeners.AccountChoiceListener;
import app.transaction.input.AccountItem;
import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionAdapter
extends RecyclerView.Adapter {
    /**
     * Set once by the constructor and read by all three overridden methods to pick their branch;
     * values run from 0 to 6.
     */
    public final int kind;
    /**
     * The host screen of the type the kind implies; branches cast it back to inflate rows and
     * format balances.
     */
    public final Object context;
    /**
     * Account entities for kinds 0 and 3, an ArrayList of AccountItem for kind 5, and category
     * strings for the rest.
     */
    public final List items;
    /**
     * The current choice: an Account for kind 0, matched by id, and an account name or category
     * string for the others, matched by equality; null marks no row.
     */
    public final Object selected;
    /**
     * Every callback type passed in must implement Function1, since all are stored in this one
     * field.
     */
    public final Function1 onSelect;

    /**
     * Kind 0: the confirmation screen's account sheet, with the selection given as an Account.
     */
    public SelectionAdapter(TransactionConfirmationActivity activity, List list, Account account, SelectionCallback selectionCallback) {
        this.kind = 0;
        this.context = activity;
        this.items = list;
        this.selected = account;
        this.onSelect = selectionCallback;
    }

    /**
     * Kind 1: the confirmation screen's category sheet; only the selection's parameter type tells
     * this overload apart from kind 0.
     */
    public SelectionAdapter(TransactionConfirmationActivity activity, List list, String category, SelectionCallback selectionCallback) {
        this.kind = 1;
        this.context = activity;
        this.items = list;
        this.selected = category;
        this.onSelect = selectionCallback;
    }

    /**
     * Kind 2: the budgets fragment's category list.
     */
    public SelectionAdapter(BudgetsFragment budgetsFragment, List list, String category, DismissCallback dismissCallback) {
        this.kind = 2;
        this.context = budgetsFragment;
        this.items = list;
        this.selected = category;
        this.onSelect = dismissCallback;
    }

    /**
     * Kind 3: the recurring screen's account list, with the selection given as an account name.
     */
    public SelectionAdapter(AddRecurringTransactionActivity addRecurringTransactionActivity, List list, String accountName, app.recurring.ui.SelectionCallback selectionCallback) {
        this.kind = 3;
        this.context = addRecurringTransactionActivity;
        this.items = list;
        this.selected = accountName;
        this.onSelect = selectionCallback;
    }

    /**
     * Kind 4: the recurring screen's categories; the byte only makes this signature differ from
     * kind 3's, and its value is not kept.
     */
    public SelectionAdapter(AddRecurringTransactionActivity addRecurringTransactionActivity, List list, String category, app.recurring.ui.SelectionCallback selectionCallback, byte marker) {
        this.kind = 4;
        this.context = addRecurringTransactionActivity;
        this.items = list;
        this.selected = category;
        this.onSelect = selectionCallback;
    }

    /**
     * Kind 5: add-transaction accounts, which must be AccountItem entries, since binding casts
     * each one to that type.
     */
    public SelectionAdapter(AddTransactionActivity addTransactionActivity, ArrayList arrayList, String accountName, AccountChoiceListener accountChoiceListener) {
        this.kind = 5;
        this.context = addTransactionActivity;
        this.items = arrayList;
        this.selected = accountName;
        this.onSelect = accountChoiceListener;
    }

    /**
     * Kind 6: add-transaction categories, handled by the default branch of each switch.
     */
    public SelectionAdapter(AddTransactionActivity addTransactionActivity, List list, String category, DismissCallback dismissCallback) {
        this.kind = 6;
        this.context = addTransactionActivity;
        this.items = list;
        this.selected = category;
        this.onSelect = dismissCallback;
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the list size: kinds 1 to 4 fall out of the switch, kind 5 casts to
        // ArrayList first, and kinds 0 and 6 take the default.
        int kind = this.kind;
        switch (kind) {
            default: {
                return this.items.size();
            }
            case 5: {
                return ((ArrayList)this.items).size();
            }
            case 4: 
            case 3: 
            case 2: 
            case 1: 
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int kind = this.kind;
        Object context = this.context;
        Object selected = this.selected;
        List list = this.items;
        // Each branch casts holder to the type the same kind's onCreateViewHolder branch builds;
        // changing one side without the other throws ClassCastException on bind.
        switch (kind) {
            default: {
                app.transaction.input.CategoryViewHolder categoryHolder = (app.transaction.input.CategoryViewHolder)holder;
                String category = (String)list.get(position);
                categoryHolder.nameView.setText(category);
                // The check mark shows only when the row's text equals the selected string
                // exactly, so a null or differently cased selection marks nothing.
                categoryHolder.selectedIcon.setVisibility(Intrinsics.areEqual(category, (String)selected) ? View.VISIBLE : View.GONE);
                int icon = AppUtils.categoryIcon(category);
                categoryHolder.icon.setImageResource(icon);
                // Each branch passes ItemClickListener a constant that differs per branch, along
                // with this adapter and the item bound to the row.
                categoryHolder.itemView.setOnClickListener(new ItemClickListener(15, this, category));
                return;
            }
            case 5: {
                app.transaction.input.AccountViewHolder accountViewHolder = (app.transaction.input.AccountViewHolder)holder;
                // Kind 5 rows are AccountItem entries, not Account entities, so the icon needs a
                // separate lookup by name.
                AccountItem item = (AccountItem)((ArrayList)list).get(position);
                accountViewHolder.nameView.setText(item.name);
                AddTransactionActivity activity = (AddTransactionActivity)context;
                accountViewHolder.balanceView.setText(CurrencyFormatter.formatWithDecimals(activity, item.balance));
                String accountName = item.name;
                accountViewHolder.selectedIcon.setVisibility(Intrinsics.areEqual(accountName, (String)selected) ? View.VISIBLE : View.GONE);
                // Look up the matching account to use its own icon
                Iterator iterator = activity.accounts.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((Account)match).getName(), accountName));
                Account account = (Account)match;
                // A matched account's stored icon name wins; only when nothing matched is the icon
                // derived from the row's own name.
                int icon = account != null ? AppUtils.accountIconFromResName(account.getIconResName()) : AppUtils.accountIconFromName(accountName);
                accountViewHolder.icon.setImageResource(icon);
                accountViewHolder.itemView.setOnClickListener(new ItemClickListener(14, this, item));
                return;
            }
            case 4: {
                app.recurring.ui.CategoryViewHolder categoryHolder = (app.recurring.ui.CategoryViewHolder)holder;
                String category = (String)list.get(position);
                categoryHolder.name.setText(category);
                categoryHolder.selected.setVisibility(Intrinsics.areEqual(category, (String)selected) ? View.VISIBLE : View.GONE);
                int icon = AppUtils.categoryIcon(category);
                categoryHolder.icon.setImageResource(icon);
                categoryHolder.itemView.setOnClickListener(new ItemClickListener(10, this, category));
                return;
            }
            case 3: {
                app.recurring.ui.AccountViewHolder accountHolder = (app.recurring.ui.AccountViewHolder)holder;
                Account account = (Account)list.get(position);
                accountHolder.name.setText(account.getName());
                accountHolder.balance.setText(CurrencyFormatter.formatWithDecimals((AddRecurringTransactionActivity)context, account.getBalance()));
                // Kind 3 marks its selection by name, so two accounts sharing a name would both
                // show the check mark.
                accountHolder.selected.setVisibility(Intrinsics.areEqual(account.getName(), (String)selected) ? View.VISIBLE : View.GONE);
                int icon = AppUtils.accountIconFromResName(account.getIconResName());
                accountHolder.icon.setImageResource(icon);
                accountHolder.itemView.setOnClickListener(new ItemClickListener(9, this, account));
                return;
            }
            case 2: {
                app.budgets.ui.CategoryViewHolder categoryHolder = (app.budgets.ui.CategoryViewHolder)holder;
                String category = (String)list.get(position);
                categoryHolder.name.setText(category);
                categoryHolder.selectedIcon.setVisibility(Intrinsics.areEqual(category, (String)selected) ? View.VISIBLE : View.GONE);
                int icon = AppUtils.categoryIcon(category);
                categoryHolder.icon.setImageResource(icon);
                categoryHolder.itemView.setOnClickListener(new ItemClickListener(3, this, category));
                return;
            }
            case 1: {
                CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
                String category = (String)list.get(position);
                categoryHolder.name.setText(category);
                categoryHolder.selectedMark.setVisibility(Intrinsics.areEqual(category, (String)selected) ? View.VISIBLE : View.GONE);
                int icon = AppUtils.categoryIcon(category);
                categoryHolder.icon.setImageResource(icon);
                categoryHolder.itemView.setOnClickListener(new ItemClickListener(1, this, category));
                return;
            }
            // Kind 0 falls out of the switch into the account binding below.
            case 0: 
        }
        AccountViewHolder accountHolder = (AccountViewHolder)holder;
        Account account = (Account)list.get(position);
        accountHolder.name.setText(account.getName());
        accountHolder.balance.setText(CurrencyFormatter.formatWithDecimals((TransactionConfirmationActivity)context, account.getBalance()));
        Account selectedAccount = (Account)selected;
        // Comparing ids means a different Account instance for the same row still shows as
        // selected; a null selection marks no row.
        accountHolder.selectedMark.setVisibility(selectedAccount != null && account.getId() == selectedAccount.getId() ? View.VISIBLE : View.GONE);
        int icon = AppUtils.accountIconFromResName(account.getIconResName());
        accountHolder.icon.setImageResource(icon);
        accountHolder.itemView.setOnClickListener(new ItemClickListener(0, this, account));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int kind = this.kind;
        View view;
        // The layout depends on kind only: the category layout for kinds 1, 2, 4 and 6, the
        // account layout for 0, 3 and 5.
        switch (kind) {
            default: {
                // Inflating against parent without attaching gives the row the list's layout
                // params and leaves attaching it to RecyclerView.
                view = ((AddTransactionActivity)this.context).getLayoutInflater().inflate(R.layout.item_category_selection, parent, false);
                return new app.transaction.input.CategoryViewHolder(view);
            }
            case 5: {
                view = ((AddTransactionActivity)this.context).getLayoutInflater().inflate(R.layout.item_account_selection, parent, false);
                return new app.transaction.input.AccountViewHolder(view);
            }
            case 4: {
                view = ((AddRecurringTransactionActivity)this.context).getLayoutInflater().inflate(R.layout.item_category_selection, parent, false);
                return new app.recurring.ui.CategoryViewHolder(view);
            }
            case 3: {
                view = ((AddRecurringTransactionActivity)this.context).getLayoutInflater().inflate(R.layout.item_account_selection, parent, false);
                return new app.recurring.ui.AccountViewHolder(view);
            }
            case 2: {
                view = ((BudgetsFragment)this.context).getLayoutInflater().inflate(R.layout.item_category_selection, parent, false);
                return new app.budgets.ui.CategoryViewHolder(view);
            }
            case 1: {
                view = ((TransactionConfirmationActivity)this.context).getLayoutInflater().inflate(R.layout.item_category_selection, parent, false);
                return new CategoryViewHolder(view);
            }
            case 0: 
        }
        // Kind 0 reaches this point through its empty case, so context must be the confirmation
        // activity or the cast fails.
        view = ((TransactionConfirmationActivity)this.context).getLayoutInflater().inflate(R.layout.item_account_selection, parent, false);
        return new AccountViewHolder(view);
    }
}
