/*
 * An immutable account record of a non-null name and a balance. Equality compares balances with
 * Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. hashCode mixes the name hash times
 * 31 with the balance hash, which keeps it consistent with equals.
 */
package app.transaction.input;

import kotlin.jvm.internal.Intrinsics;

// Account entry data class
public final class AccountItem {
    public final String name;
    public final double balance;

    public AccountItem(String name, double balance) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) obj;
        return Intrinsics.areEqual(this.name, accountItem.name) && Double.compare(this.balance, accountItem.balance) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.balance) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AccountItem(name=" + this.name + ", balance=" + this.balance + ")";
    }
}
