/*
 * Applies a currency chosen in the settings dialog: it stores the choice with CurrencyFormatter,
 * closes the dialog and asks the activity to redraw its currency subtitle, in that order.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import app.currency.CurrencyCode;
import app.currency.CurrencyFormatter;

import com.zendetro.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The settings currency dialog's choice (SettingsClickListener case 3): save it, close the dialog, show it.
public final class CurrencyChoiceListener implements Function1<CurrencyCode, Unit> {
  public final AlertDialog dialog;
  public final SettingsActivity activity;
  public final boolean isInr;

  public CurrencyChoiceListener(AlertDialog dialog, SettingsActivity activity, boolean isInr) {
    this.dialog = dialog;
    this.activity = activity;
    this.isInr = isInr;
  }

  @Override
  public Unit invoke(CurrencyCode currency) {
    // Stored before the subtitle is refreshed, so the refresh runs after the new currency is
    // saved.
    CurrencyFormatter.setSelectedCurrency(activity, currency);
    dialog.dismiss();
    activity.refreshCurrencySubtitle();
    return Unit.INSTANCE;
  }
}
