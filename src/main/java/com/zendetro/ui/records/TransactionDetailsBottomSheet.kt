/*
 * Shows one transaction in a bottom sheet with Edit and Delete. show stores the transaction and a
 * delete kind in the arguments and attaches the sheet to the host's child fragment manager, and
 * onCreateView fills the views from those arguments. Delete dismisses the sheet and opens the
 * dialog from confirmDelete, whose positive button runs a DialogConfirmListener built from the
 * delete kind, the parent fragment and the transaction.
 */
package com.zendetro.ui.records

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.accounts.DialogConfirmListener
import app.currency.CurrencyFormatter
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zendetro.R
import com.zendetro.data.entity.Transaction
import com.zendetro.databinding.BottomSheetTransactionDetailsBinding
import com.zendetro.ui.transaction.AddTransactionActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Details of one transaction (nav id transactionDetailsFragment); Edit opens the add screen, Delete asks the host.
class TransactionDetailsBottomSheet : BottomSheetDialogFragment() {

    // Kept in the arguments, so a sheet the system recreates (rotation, process death) shows the same row
    val transaction: Transaction get() = BundleCompat.getSerializable(requireArguments(), ARG_TRANSACTION, Transaction::class.java)!!
    // The host is the parent fragment, also after a recreation
    val onDelete: (Transaction) -> Unit = {
        confirmDelete(requireParentFragment().requireContext(), DialogConfirmListener(requireArguments().getInt(ARG_DELETE_KIND), requireParentFragment(), it))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetTransactionDetailsBinding.inflate(inflater, container, false)
        // Read once, because each access to transaction reads the arguments again.
        val t = transaction
        val context = requireContext()
        val isTransfer = t.type == "TRANSFER"
        // Expenses get a minus prefix and incomes a plus; any other type, TRANSFER included, is
        // formatted without a sign.
        binding.tvAmount.text = when (t.type) {
            "EXPENSE" -> CurrencyFormatter.formatWithPrefix(context, t.amount, "-")
            "INCOME" -> CurrencyFormatter.formatWithPrefix(context, t.amount, "+")
            else -> CurrencyFormatter.format(context, t.amount)
        }
        // Any type other than EXPENSE or INCOME uses the transfer color, for both the amount and
        // the icon card.
        val color = when (t.type) {
            "EXPENSE" -> R.color.expense
            "INCOME" -> R.color.income
            else -> R.color.transfer
        }
        binding.tvAmount.setTextColor(context.getColor(color))
        binding.cardIcon.setCardBackgroundColor(context.getColor(color))
        // EXPENSE becomes Expense: lowercased, then the first letter capitalized.
        binding.tvType.text = t.type.lowercase().replaceFirstChar { it.uppercase() }
        binding.tvCategory.text = t.category
        // Transfers always use the transfer icon; other rows take their icon from the category.
        binding.ivCategory.setImageResource(if (isTransfer) R.drawable.ic_transfer else AppUtils.categoryIcon(t.category))
        // A transfer shows from and to rows instead of the single account row, and its from row
        // reuses account.
        binding.accountRow.visibility = if (isTransfer) View.GONE else View.VISIBLE
        binding.fromAccountRow.visibility = if (isTransfer) View.VISIBLE else View.GONE
        binding.toAccountRow.visibility = if (isTransfer) View.VISIBLE else View.GONE
        binding.tvAccount.text = t.account
        binding.tvFromAccount.text = t.account
        // A missing toAccount shows as empty text.
        binding.tvToAccount.text = t.toAccount ?: ""
        // isBlank also hides notes made only of whitespace.
        binding.notesContainer.visibility = if (t.notes.isBlank()) View.GONE else View.VISIBLE
        binding.tvNotes.text = t.notes
        binding.tvDate.text = SimpleDateFormat("MMM dd, yyyy • hh:mm a", Locale.getDefault()).format(Date(t.date))
        binding.btnEdit.setOnClickListener {
            // Only the id is passed to the add screen.
            startActivity(Intent(context, AddTransactionActivity::class.java).putExtra(AddTransactionActivity.EXTRA_TRANSACTION_ID, t.id))
            dismiss()
        }
        binding.btnDelete.setOnClickListener {
            // The dialog gets the parent fragment's context rather than this sheet's, because this
            // sheet has just been dismissed.
            dismiss()
            onDelete(t)
        }
        return binding.rootView
    }

    companion object {
        private const val ARG_TRANSACTION = "transaction"
        private const val ARG_DELETE_KIND = "delete_kind"

        // The tapped row's details; its Delete asks first, then runs DialogConfirmListener [deleteKind] on [host].
        fun show(host: Fragment, transaction: Transaction, deleteKind: Int) {
            val sheet = TransactionDetailsBottomSheet()
            // bundleOf stores the transaction as a Serializable, and the transaction getter reads
            // it back.
            sheet.arguments = bundleOf(ARG_TRANSACTION to transaction, ARG_DELETE_KIND to deleteKind)
            // The host's child fragment manager makes host the parent fragment that onDelete asks
            // for.
            sheet.show(host.childFragmentManager, "TransactionDetails")
        }

        @JvmStatic
        fun confirmDelete(context: Context, onDelete: DialogInterface.OnClickListener) {
            // Cancel has no listener, so it only closes the dialog; Delete runs onDelete.
            MaterialAlertDialogBuilder(context, R.style.Theme_ZendeTro_AlertDialog)
                .setTitle("Delete Transaction")
                .setMessage("Are you sure you want to delete this transaction?")
                .setPositiveButton("Delete", onDelete)
                .setNegativeButton("Cancel", null)
                .show()
        }
    }
}
