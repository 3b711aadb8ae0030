package app.notifications;

import com.zendetro.data.entity.BudgetNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// What the inbox does with a pending detection's row: MultiTypeAdapter takes one for Accept and one for Reject.
public interface NotificationCallback extends Function1<BudgetNotification, Unit> {
}
