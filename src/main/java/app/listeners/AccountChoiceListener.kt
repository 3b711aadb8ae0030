/*
 * Handles a pick from the add-transaction account sheet: it looks up the picked name among the
 * activity's accounts to choose an icon, writes the name into either the source or the destination
 * field and label, then closes the sheet.
 */
package app.listeners

import app.transaction.input.AccountItem
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetro.ui.transaction.AddTransactionActivity

// Account picker callback of the add screen: sets the source (or, for a transfer, the destination) account.
class AccountChoiceListener(
    private val activity: AddTransactionActivity,
    private val isDestination: Boolean,
    private val dialog: BottomSheetDialog
) : (AccountItem) -> Unit {

    override fun invoke(item: AccountItem) {
        val account = activity.accounts.firstOrNull { it.name == item.name }
        // A saved account uses its own icon resource; a name with no matching account falls back
        // to an icon chosen from the name itself.
        val icon = if (account != null) AppUtils.accountIconFromResName(account.iconResName) else AppUtils.accountIconFromName(item.name)
        if (isDestination) {
            activity.toAccount = item.name
            activity.binding.categoryLabelText.text = item.name
            activity.binding.categoryIconImage.setImageResource(icon)
        } else {
            activity.fromAccount = item.name
            activity.binding.accountLabelText.text = item.name
            activity.binding.accountIconImage.setImageResource(icon)
        }
        dialog.dismiss()
    }
}
