/*
 * Wraps the views of the add-transaction layout in one object of final fields, so callers reach
 * every keypad key, tab, label and input without doing their own lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind can also be called directly on a root
 * inflated elsewhere. bind finds each required child by ID, in a fixed order, and passes all of
 * them to the constructor. If any required child is absent, bind builds no binding and throws, so
 * a binding returned by bind never holds a null view.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendetro.R;

public final class ActivityAddTransactionBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout;
   * otherwise the final step of bind throws ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.btn_account and typed as LinearLayout, so the view with that ID must be a
   * LinearLayout or its cast in bind throws.
   */
  public final LinearLayout accountButton;

  public final TextView accountHeaderText;

  public final TextView accountLabelText;

  public final ImageView accountIconImage;

  public final TextView addButton;

  public final TextView amountText;

  public final ImageButton backspaceButton;

  public final TextView cancelButton;

  public final LinearLayout categoryButton;

  public final TextView categoryHeaderText;

  public final TextView categoryLabelText;

  public final ImageView categoryIconImage;

  public final TextView dateText;

  public final TextView decimalButton;

  /**
   * The ten digit fields map in order to R.id.btn_0 through R.id.btn_9, and bind looks these up
   * before anything else, so a missing digit key is reported ahead of any other missing view.
   */
  public final TextView digit0Button;

  public final TextView digit1Button;

  public final TextView digit2Button;

  public final TextView digit3Button;

  public final TextView digit4Button;

  public final TextView digit5Button;

  public final TextView digit6Button;

  public final TextView digit7Button;

  public final TextView digit8Button;

  public final TextView digit9Button;

  public final TextView divideButton;

  public final TextView equalsButton;

  public final TextView expenseTab;

  /**
   * Comes from R.id.tab_expense_container, a different ID from the one expenseTab uses
   * (R.id.tab_expense); both must exist for bind to succeed.
   */
  public final LinearLayout expenseContainer;

  public final TextView incomeTab;

  public final TextView transferTab;

  /**
   * Bound from R.id.et_notes; it is the only field typed as EditText, and so the only one here
   * declared as an editable text input.
   */
  public final EditText notesEditText;

  public final TextView multiplyButton;

  public final TextView operatorText;

  public final TextView saveButton;

  public final TextView subtractButton;

  public final TextView timeText;

  /**
   * After the root, the parameters follow the order in which bind looks the views up, which is the
   * alphabetical order of their resource IDs, not the order of the field declarations. Most
   * parameters share the TextView type, so two arguments in swapped positions still compile and
   * silently bind the wrong view; change this signature and the call in bind together.
   */
  public ActivityAddTransactionBinding(LinearLayout rootView,
      TextView digit0Button, TextView digit1Button, TextView digit2Button,
      TextView digit3Button, TextView digit4Button, TextView digit5Button,
      TextView digit6Button, TextView digit7Button, TextView digit8Button,
      TextView digit9Button, LinearLayout accountButton, TextView addButton,
      ImageButton backspaceButton, TextView cancelButton, LinearLayout categoryButton,
      TextView decimalButton, TextView divideButton, TextView equalsButton,
      TextView multiplyButton, TextView saveButton, TextView subtractButton,
      EditText notesEditText, ImageView accountIconImage, ImageView categoryIconImage,
      TextView expenseTab, LinearLayout expenseContainer, TextView incomeTab,
      TextView transferTab, TextView accountHeaderText, TextView accountLabelText,
      TextView amountText, TextView categoryHeaderText, TextView categoryLabelText,
      TextView dateText, TextView operatorText, TextView timeText) {
    // The assignments follow the field order rather than the parameter order, so match each
    // assignment to its parameter by name, not by position.
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountHeaderText = accountHeaderText;
    this.accountLabelText = accountLabelText;
    this.accountIconImage = accountIconImage;
    this.addButton = addButton;
    this.amountText = amountText;
    this.backspaceButton = backspaceButton;
    this.cancelButton = cancelButton;
    this.categoryButton = categoryButton;
    this.categoryHeaderText = categoryHeaderText;
    this.categoryLabelText = categoryLabelText;
    this.categoryIconImage = categoryIconImage;
    this.dateText = dateText;
    this.decimalButton = decimalButton;
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
    this.divideButton = divideButton;
    this.equalsButton = equalsButton;
    this.expenseTab = expenseTab;
    this.expenseContainer = expenseContainer;
    this.incomeTab = incomeTab;
    this.transferTab = transferTab;
    this.notesEditText = notesEditText;
    this.multiplyButton = multiplyButton;
    this.operatorText = operatorText;
    this.saveButton = saveButton;
    this.subtractButton = subtractButton;
    this.timeText = timeText;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and gets no layout parameters
   * from any parent; the caller decides where it goes.
   */
  public static ActivityAddTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. That way the inflater returns
    // the layout's own root rather than the parent, and parent only supplies layout parameters;
    // the attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_add_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the root is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Runs inside the labeled block missingId: each successful lookup falls through to the next one,
   * and any null breaks out of the block to the throw below, skipping the constructor. The order
   * of the checks decides which ID gets named when several views are missing.
   */
  public static ActivityAddTransactionBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned just before each lookup, so at a break it still holds the ID of the view
    // that failed; the message after the block relies on this.
    missingId: {
      id = R.id.btn_0;
      // The null check is how this code detects an absent view. If a view with this ID exists but
      // has another type, the cast throws ClassCastException instead of breaking out.
      TextView digit0Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit0Button == null) {
        break missingId;
      }

      id = R.id.btn_1;
      TextView digit1Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit1Button == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView digit2Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit2Button == null) {
        break missingId;
      }

      id = R.id.btn_3;
      TextView digit3Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit3Button == null) {
        break missingId;
      }

      id = R.id.btn_4;
      TextView digit4Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit4Button == null) {
        break missingId;
      }

      id = R.id.btn_5;
      TextView digit5Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit5Button == null) {
        break missingId;
      }

      id = R.id.btn_6;
      TextView digit6Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit6Button == null) {
        break missingId;
      }

      id = R.id.btn_7;
      TextView digit7Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit7Button == null) {
        break missingId;
      }

      id = R.id.btn_8;
      TextView digit8Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit8Button == null) {
        break missingId;
      }

      id = R.id.btn_9;
      TextView digit9Button = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (digit9Button == null) {
        break missingId;
      }

      id = R.id.btn_account;
      LinearLayout accountButton = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView addButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_backspace;
      ImageButton backspaceButton = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView cancelButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_category;
      LinearLayout categoryButton = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.btn_decimal;
      TextView decimalButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (decimalButton == null) {
        break missingId;
      }

      id = R.id.btn_divide;
      TextView divideButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.btn_equals;
      TextView equalsButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.btn_multiply;
      TextView multiplyButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView saveButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      TextView subtractButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtractButton == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText notesEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView accountIconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (accountIconImage == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView categoryIconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (categoryIconImage == null) {
        break missingId;
      }

      id = R.id.tab_expense;
      TextView expenseTab = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (expenseTab == null) {
        break missingId;
      }

      id = R.id.tab_expense_container;
      LinearLayout expenseContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (expenseContainer == null) {
        break missingId;
      }

      id = R.id.tab_income;
      TextView incomeTab = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (incomeTab == null) {
        break missingId;
      }

      id = R.id.tab_transfer;
      TextView transferTab = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (transferTab == null) {
        break missingId;
      }

      id = R.id.tv_account_header;
      TextView accountHeaderText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (accountHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView accountLabelText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (accountLabelText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_category_header;
      TextView categoryHeaderText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (categoryHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView categoryLabelText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (categoryLabelText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView operatorText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all 36 child lookups succeed. The root is cast here, after the child
      // checks, so a wrong root type shows up only once every child has been found.
      return new ActivityAddTransactionBinding((LinearLayout) rootView, digit0Button,
          digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button,
          digit7Button, digit8Button, digit9Button, accountButton, addButton, backspaceButton,
          cancelButton, categoryButton, decimalButton, divideButton, equalsButton,
          multiplyButton, saveButton, subtractButton, notesEditText, accountIconImage,
          categoryIconImage, expenseTab, expenseContainer, incomeTab, transferTab,
          accountHeaderText, accountLabelText, amountText, categoryHeaderText,
          categoryLabelText, dateText, operatorText, timeText);
    }
    // The String local missingId is unrelated to the block label of the same name, since Java
    // keeps labels in a separate namespace. getResourceName turns the numeric ID into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised even though nothing was dereferenced, so a caller that
    // wants to handle a layout lacking a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
