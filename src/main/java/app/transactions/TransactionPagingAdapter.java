package app.transactions;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.o1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w0_2;

import app.currency.CurrencyFormatter;
import app.security.TransactionClickListener;
import app.util.AppUtils;
import com.zendetro.R;
import com.zendetro.data.entity.Transaction;
import com.zendetro.databinding.ItemDateHeaderBinding;
import com.zendetro.databinding.ItemTransactionBinding;

import h1.b0_2;
import h1.e2_2;
import h1.u1_2;
import h1.u2;
import h1.w1_2;
import h1.x1_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import w4.e0_2;

import z4.d1_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TransactionPagingAdapter extends RecyclerView.Adapter {

    public Object placeholder;

    public final z4.h_2 loadStateFlow;

    public final h1.g_2 pagingController;

    public final Function1 dataSource;

    public boolean policyOverridden;

    public TransactionPagingAdapter(Function1 dataSource) {
        super();
        x4.d_2 main = b5.n_2.a;
        d5.e_2 worker = e0_2.a;
        Intrinsics.checkNotNullParameter(main, "mainDispatcher");
        Intrinsics.checkNotNullParameter(worker, "workerDispatcher");
        this.pagingController = new h1.g_2(new androidx.recyclerview.widget.c_2(this), main, worker);
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        registerAdapterDataObserver(new w0_2(2, this));
        addLoadStateListener(new x1_2(this));
        this.loadStateFlow = this.pagingController.h;
        this.dataSource = dataSource;
        this.placeholder = z3.s_2.g;
    }

    public final void addLoadStateListener(Function1 listener) {
        h1.g_2 differ = this.pagingController;
        differ.getClass();
        AtomicReference ref = differ.i;
        // The internal listener is registered only once; the current state is delivered to it right away.
        if (ref.get() == null) {
            e1.i_2 internalListener = differ.k;
            Intrinsics.checkNotNullParameter(internalListener, "listener");
            ref.set(internalListener);
            h1.d_2 presenter = differ.f;
            presenter.getClass();
            o1_2 listeners = presenter.e;
            ((CopyOnWriteArrayList) listeners.b).add(internalListener);
            h1.s_2 current = (h1.s_2) ((d1_2) listeners.c).getValue();
            if (current != null) {
                internalListener.i(current);
            }
        }
        differ.j.add(listener);
    }

    public final Object peekItem(int index) {
        h1.g_2 differ = this.pagingController;
        d1_2 inGetItem = differ.c;
        Object item;
        try {
            // Marks the lookup as in progress until the item has been read.
            Object current;
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.i(current, Boolean.TRUE));
            differ.d = index;
            u2 snapshot = (u2) differ.e.get();
            item = snapshot != null ? b0_2.a(snapshot, index) : differ.f.b(index);
        } finally {
            Object current;
            do {
                current = inGetItem.getValue();
            } while (!inGetItem.i(current, Boolean.FALSE));
        }
        return item;
    }

    public final void refresh() {
        h1.d_2 store = this.pagingController.f;
        store.getClass();
        if (Build.ID != null && Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Refresh signal received", null);
        }
        store.c.f();
    }

    public final void retry() {
        h1.d_2 store = this.pagingController.f;
        store.getClass();
        if (Build.ID != null && Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Retry signal received", null);
        }
        store.c.a();
    }

    public final Object submitData(w1_2 pagingData, e4.g_2 completion) {
        h1.g_2 pagingController = this.pagingController;
        pagingController.g.incrementAndGet();
        h1.d_2 presenter = pagingController.f;
        Object result = presenter.g.o(new e2_2(presenter, pagingData, null, 0), completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public int getItemCount() {
        h1.g_2 differ = this.pagingController;
        u2 snapshot = (u2) differ.e.get();
        if (snapshot != null) {
            return ((u1_2) snapshot).e();
        }
        return differ.f.d.e();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = (ListItem) peekItem(position);
        if (item instanceof DateHeaderItem) {
            return 0;
        }
        if ((item instanceof TransactionItem) || item == null) {
            return 1;
        }
        throw new a2.c_2();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = (ListItem) peekItem(position);
        if (item instanceof DateHeaderItem) {
            DateHeaderViewHolder header = (DateHeaderViewHolder) holder;
            String date = ((DateHeaderItem) item).date;
            header.binding.tvDateHeader.setText(date);
            return;
        }
        if (item instanceof TransactionItem) {
            TransactionViewHolder safeHolder = (TransactionViewHolder) holder;
            Transaction transaction = ((TransactionItem) item).transaction;
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            ItemTransactionBinding b = safeHolder.binding;
            Context context = b.root.getContext();
            TransactionPagingAdapter adapter = safeHolder.adapter;
            b.tvCategory.setText(transaction.getCategory());
            if (Intrinsics.areEqual(transaction.getType(), "TRANSFER")) {
                b.ivCategory.setImageResource(R.drawable.ic_transfer);
            } else {
                b.ivCategory.setImageResource(AppUtils.iconForCategory(transaction.getCategory()));
            }
            if (Intrinsics.areEqual(transaction.getType(), "TRANSFER")) {
                b.accountContainer.setVisibility(8);
                b.transferContainer.setVisibility(0);
                b.tvFromAccount.setText(transaction.getAccount());
                b.ivFromAccountIcon.setImageResource(safeHolder.accountIconRes(transaction.getAccount()));
                TextView textView = b.tvToAccount;
                String str = transaction.getToAccount();
                if (str == null) {
                    str = "";
                }
                textView.setText(str);
                ImageView imageView = b.ivToAccountIcon;
                String str2 = transaction.getToAccount();
                if (str2 == null) {
                    str2 = "";
                }
                imageView.setImageResource(safeHolder.accountIconRes(str2));
            } else {
                b.accountContainer.setVisibility(0);
                b.transferContainer.setVisibility(8);
                b.tvAccount.setText(transaction.getAccount());
                b.ivAccountIcon.setImageResource(safeHolder.accountIconRes(transaction.getAccount()));
            }
            String type = transaction.getType();
            int hashCode = type.hashCode();
            if (hashCode != -2130930263) {
                if (hashCode != -591375304) {
                    if (hashCode == 2063509483 && type.equals("TRANSFER")) {
                        color = R.color.transfer;
                    } else {
                        color = R.color.primary;
                    }
                } else {
                    if (type.equals("EXPENSE")) {
                        color = R.color.expense;
                    } else {
                        color = R.color.primary;
                    }
                }
            } else {
                if (type.equals("INCOME")) {
                    color = R.color.income;
                } else {
                    color = R.color.primary;
                }
            }
            b.cardIcon.setCardBackgroundColor(context.getColor(color));
            String type2 = transaction.getType();
            int hashCode2 = type2.hashCode();
            if (hashCode2 != -2130930263) {
                if (hashCode2 != -591375304) {
                    if (hashCode2 == 2063509483 && type2.equals("TRANSFER")) {
                        TextView textView2 = b.tvAmount;
                        String formattedAmount = CurrencyFormatter.format(context, transaction.getAmount());
                        textView2.setText(formattedAmount);
                        b.tvAmount.setTextColor(context.getColor(R.color.transfer));
                    }
                } else if (type2.equals("EXPENSE")) {
                    TextView textView3 = b.tvAmount;
                    String formattedAmount2 = CurrencyFormatter.formatWithPrefix(context, transaction.getAmount(), "-");
                    textView3.setText(formattedAmount2);
                    b.tvAmount.setTextColor(context.getColor(R.color.expense));
                }
            } else if (type2.equals("INCOME")) {
                TextView textView4 = b.tvAmount;
                String formattedAmount3 = CurrencyFormatter.formatWithPrefix(context, transaction.getAmount(), "+");
                textView4.setText(formattedAmount3);
                b.tvAmount.setTextColor(context.getColor(R.color.income));
            }
            b.root.setOnClickListener(new TransactionClickListener(7, adapter, transaction));
            return;
        }
        if (item != null) {
            throw new a2.c_2();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            ItemDateHeaderBinding binding = ItemDateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new DateHeaderViewHolder(binding);
        }
        ItemTransactionBinding binding2 = ItemTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        return new TransactionViewHolder(this, binding2);
    }

    @Override
    public void setHasStableIds(boolean z) {
        throw new UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.");
    }

    @Override
    public void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.policyOverridden = true;
        super.setStateRestorationPolicy(strategy);
    }
}
