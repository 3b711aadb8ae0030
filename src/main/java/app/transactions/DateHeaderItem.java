/*
 * A list entry carrying a date label that is shown as a section header. Two headers are equal when
 * their date strings are equal, and the paging adapter's diff relies on this to match headers
 * across updates.
 */
package app.transactions;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeaderItem extends ListItem {

    public final String date;

    public DateHeaderItem(String date) {
        super();
        this.date = date;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DateHeaderItem)) {
            return false;
        } else {
            DateHeaderItem other = (DateHeaderItem) object;
            return Intrinsics.areEqual(this.date, other.date);
        }
    }

    @Override
    public int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public String toString() {
        return "DateHeader(date=" + this.date + ")";
    }
}
