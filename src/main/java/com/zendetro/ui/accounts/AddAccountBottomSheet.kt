/*
 * Bottom-sheet form for adding or editing an account's name, initial amount, icon and color. The
 * caller sets isEditMode and the account fields before the view is created. onViewCreated then
 * wires the click listeners and fills the form. selectIcon and selectColor keep one highlighted
 * view per group and write selectedIcon and selectedColor. On save, those values go to
 * saveListener along with the name and the parsed amount.
 */
package com.zendetro.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetro.databinding.BottomSheetAddAccountBinding

class AddAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Every binding!! below assumes
     * the sheet's view exists.
     */
    private var binding: BottomSheetAddAccountBinding? = null

    // Selection tracking
    private var selectedIcon = "ic_account_cash"
    /**
     * selectedIcon and selectedColor are changed only by selectIcon, selectColor and setupData.
     * Save passes them to saveListener unchanged.
     */
    private var selectedColor = "#2c3e50" // default gray

    // Account values shown when editing
    var isEditMode = false
    /**
     * These are read only by setupData, which runs in onViewCreated, so they must be set before
     * the view is created. accountId is passed to saveListener in both modes.
     */
    var accountId = 0L
    var accountName = ""
    var initialAmount = 0.0
    var accountIcon = "ic_account_cash"
    var accountColor = "#2c3e50"

    /**
     * The arguments are, in order: account id, trimmed name, amount, icon key and color hex. If
     * this is null, Save only dismisses the sheet.
     */
    var saveListener: ((Long, String, Double, String, String) -> Unit)? = null
    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetAddAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps use binding, which onCreateView has already inflated.
        setupListeners()
        // Setup initial UI and populate data if in Edit mode
        setupData()
    }

    private fun setupData() {
        if (isEditMode) {
            // Editing state
            binding!!.nameInput.setText(accountName)

            val initAmt = initialAmount
            // A zero amount leaves the field empty, and 150.5 shows "150.5". Saving an empty field
            // yields 0.0 again, so zero survives a round trip.
            binding!!.initialAmountInput.setText(if (initAmt == 0.0) "" else initAmt.toString())

            binding!!.titleView.text = "Edit Account"

            // Start from the saved icon and color
            selectedIcon = accountIcon
            // Matching below is exact and case-sensitive. If a saved value matches no branch, no
            // view is highlighted, but the saved value stays selected and is saved unchanged.
            selectedColor = accountColor

            // Highlight the views of the saved icon and color
            when (selectedIcon) {
                "ic_account_cash" -> selectIcon(binding!!.iconCash, selectedIcon)
                "ic_account_card" -> selectIcon(binding!!.iconCard, selectedIcon)
                "ic_account_savings" -> selectIcon(binding!!.iconSavings, selectedIcon)
                "ic_account_coin" -> selectIcon(binding!!.iconCoin, selectedIcon)
                "ic_account_visa" -> selectIcon(binding!!.iconVisa, selectedIcon)
                "ic_account_bank" -> selectIcon(binding!!.iconBank, selectedIcon)
            }

            // Two values highlight colorGray. A saved "#d3d3d3" keeps "#d3d3d3" selected until a
            // circle is tapped, but tapping gray stores "#2c3e50".
            when (selectedColor) {
                "#d3d3d3" -> selectColor(binding!!.colorGray, selectedColor)
                "#EF5350" -> selectColor(binding!!.colorRed, selectedColor)
                "#EC407A" -> selectColor(binding!!.colorPink, selectedColor)
                "#AB47BC" -> selectColor(binding!!.colorPurple, selectedColor)
                "#42A5F5" -> selectColor(binding!!.colorBlue, selectedColor)
                "#26A69A" -> selectColor(binding!!.colorTeal, selectedColor)
                "#66BB6A" -> selectColor(binding!!.colorGreen, selectedColor)
                "#FFA726" -> selectColor(binding!!.colorOrange, selectedColor)
                "#2c3e50" -> selectColor(binding!!.colorGray, selectedColor)
            }
        } else {
            // Add Account state default selection
            selectIcon(binding!!.iconCash, "ic_account_cash")
            // These defaults equal the initial values of selectedIcon and selectedColor.
            selectColor(binding!!.colorGray, "#2c3e50")
        }
    }

    private fun setupListeners() {
        // Icon selection listeners
        binding!!.iconCash.setOnClickListener { selectIcon(binding!!.iconCash, "ic_account_cash") }
        binding!!.iconCard.setOnClickListener { selectIcon(binding!!.iconCard, "ic_account_card") }
        binding!!.iconSavings.setOnClickListener { selectIcon(binding!!.iconSavings, "ic_account_savings") }
        binding!!.iconCoin.setOnClickListener { selectIcon(binding!!.iconCoin, "ic_account_coin") }
        binding!!.iconVisa.setOnClickListener { selectIcon(binding!!.iconVisa, "ic_account_visa") }
        binding!!.iconBank.setOnClickListener { selectIcon(binding!!.iconBank, "ic_account_bank") }

        // Color selection listeners
        binding!!.colorGray.setOnClickListener { selectColor(binding!!.colorGray, "#2c3e50") }
        binding!!.colorRed.setOnClickListener { selectColor(binding!!.colorRed, "#EF5350") }
        binding!!.colorPink.setOnClickListener { selectColor(binding!!.colorPink, "#EC407A") }
        binding!!.colorPurple.setOnClickListener { selectColor(binding!!.colorPurple, "#AB47BC") }
        binding!!.colorBlue.setOnClickListener { selectColor(binding!!.colorBlue, "#42A5F5") }
        binding!!.colorTeal.setOnClickListener { selectColor(binding!!.colorTeal, "#26A69A") }
        binding!!.colorGreen.setOnClickListener { selectColor(binding!!.colorGreen, "#66BB6A") }
        binding!!.colorOrange.setOnClickListener { selectColor(binding!!.colorOrange, "#FFA726") }

        // Cancel action
        binding!!.cancelButton.setOnClickListener {
            // Dismisses the sheet without calling saveListener, so nothing is saved.
            dismiss()
        }

        // Save action
        binding!!.saveButton.setOnClickListener {
            val name = binding!!.nameInput.text.toString().trim()
            // A name that is empty or only whitespace is silently ignored, and the sheet stays
            // open.
            if (name.isEmpty()) {
                return@setOnClickListener
            }

            val amountStr = binding!!.initialAmountInput.text.toString().trim()
            // An unparseable entry falls back to 0.0. For example, "12,50" becomes 0.0, "-20"
            // becomes -20.0 and "1e3" becomes 1000.0.
            val amount = if (amountStr.isEmpty()) 0.0 else amountStr.toDoubleOrNull() ?: 0.0

            // Trigger save callback and dismiss sheet
            saveListener?.invoke(accountId, name, amount, selectedIcon, selectedColor)
            // Dismisses only after saveListener returns.
            dismiss()
        }
    }

    // Highlights the chosen icon
    private fun selectIcon(view: FrameLayout, iconKey: String) {
        // Reset others
        binding!!.iconCash.isSelected = false
        // All six icons are cleared before the chosen one is set, so at most one icon is
        // highlighted at a time.
        binding!!.iconCard.isSelected = false
        binding!!.iconSavings.isSelected = false
        binding!!.iconCoin.isSelected = false
        binding!!.iconVisa.isSelected = false
        binding!!.iconBank.isSelected = false

        // Highlight chosen
        view.isSelected = true
        selectedIcon = iconKey
    }

    // Toggles highlighting on selected color circle
    private fun selectColor(view: FrameLayout, colorHex: String) {
        // Reset others
        binding!!.colorRed.isSelected = false
        // All eight circles are cleared before the chosen one is set, so exactly one color stays
        // highlighted.
        binding!!.colorPink.isSelected = false
        binding!!.colorPurple.isSelected = false
        binding!!.colorBlue.isSelected = false
        binding!!.colorTeal.isSelected = false
        binding!!.colorGreen.isSelected = false
        binding!!.colorOrange.isSelected = false
        binding!!.colorGray.isSelected = false

        // Highlight chosen
        view.isSelected = true
        selectedColor = colorHex
    }
}
