/*
 * Wraps one transaction as a list entry. Equality and the hash follow the wrapped transaction's
 * own equals and hashCode, so the paging diff sees changed contents whenever any field that the
 * transaction compares differs.
 */
package app.transactions;

import com.zendetro.data.entity.Transaction;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionItem extends ListItem {

    public final Transaction transaction;

    public TransactionItem(Transaction transaction) {
        super();
        // A null transaction is rejected here, so later reads of this field need no null check.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        this.transaction = transaction;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TransactionItem)) {
            return false;
        } else {
            TransactionItem other = (TransactionItem) object;
            return Intrinsics.areEqual(this.transaction, other.transaction);
        }
    }

    @Override
    public int hashCode() {
        return this.transaction.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionItem(transaction=" + this.transaction + ")";
    }
}
