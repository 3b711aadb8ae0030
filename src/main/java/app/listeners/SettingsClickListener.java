/*
 * Handles taps on the settings screen by mode: change the passcode, go back, open notification
 * settings, pick a currency from a dialog, or toggle the passcode or biometric switch. Toggling a
 * switch fires any check listener on it, so a tap on the row behaves like a tap on the switch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.MultiTypeAdapter;

import app.currency.CurrencyCode;
import app.currency.CurrencyFormatter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zendetro.R;
import com.zendetro.databinding.ActivitySettingsBinding;
import com.zendetro.ui.settings.NotificationSettingsActivity;
import com.zendetro.ui.settings.PasscodeActivity;
import com.zendetro.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import kotlin.collections.CollectionsKt;

public final class SettingsClickListener implements View.OnClickListener {
  public final SettingsActivity activity;
  public final int mode;

  public SettingsClickListener(SettingsActivity settingsActivity, int mode) {
    this.mode = mode;
    this.activity = settingsActivity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    SettingsActivity settingsActivity = this.activity;
    switch (mode) {
      case 0: {

        Intent intent = new Intent(settingsActivity, PasscodeActivity.class);
        intent.putExtra("extra_mode", "mode_change");
        // Mode 0 opens PasscodeActivity in mode_change through biometricLauncher, where the old
        // passcode is checked before a new one is set.
        settingsActivity.biometricLauncher.launch(intent);
        return;
      }
      case 1: {

        settingsActivity.getOnBackPressedDispatcher().onBackPressed();
        return;
      }
      case 2: {

        settingsActivity.startActivity(new Intent(settingsActivity, NotificationSettingsActivity.class));
        return;
      }
      case 3: {

        CurrencyCode currentCurrency = CurrencyFormatter.getSelectedCurrency(settingsActivity);
        // isInr is worked out once here and passed to CurrencyChoiceListener along with the
        // dialog.
        boolean isInr = currentCurrency == CurrencyCode.INR;
        View dialogView = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_currency_picker, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rvCurrencies);
        // The cancel button has no listener, so it just dismisses the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(settingsActivity, R.style.Theme_ZendeTro_AlertDialog).setTitle(R.string.currency_change_title).setView(dialogView).setNegativeButton(R.string.btn_cancel, null).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new CurrencyChoiceListener(dialog, settingsActivity, isInr));
        recyclerView.setLayoutManager(new LinearLayoutManager(settingsActivity));
        recyclerView.setAdapter(multiTypeAdapter);

        // Sorted twice, with two different orderings: by name, then the popular ones first
        Comparator<CurrencyCode> firstOrder = Comparator.comparing(CurrencyCode::name);
        // sortedWith is stable, so the second sort by !isPopular puts popular codes first (false
        // sorts before true) while each group keeps its name order. For example, popular USD and
        // EUR with non-popular AED give EUR, USD, AED.
        multiTypeAdapter.submitList(CollectionsKt.sortedWith(CollectionsKt.sortedWith(CurrencyCode.getEntries(), firstOrder), Comparator.comparing((CurrencyCode c) -> !c.isPopular)));
        // The current currency is marked as selected in the list before the dialog is shown.
        multiTypeAdapter.setSelectedItem(currentCurrency);
        dialog.show();
        return;
      }
      case 4: {
        ActivitySettingsBinding activitySettingsBinding = settingsActivity.binding;
        if (activitySettingsBinding != null) {
          // toggle flips switchPasscode, which fires any check listener on it just as a direct tap
          // would.
          activitySettingsBinding.switchPasscode.toggle();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      default: {
        ActivitySettingsBinding activitySettingsBinding = settingsActivity.binding;
        if (activitySettingsBinding != null) {
          activitySettingsBinding.switchBiometric.toggle();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
  }
}
