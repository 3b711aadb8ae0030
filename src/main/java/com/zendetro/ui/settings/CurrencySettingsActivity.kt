/*
 * Lists every currency code with popular ones first, and marks the current selection after the
 * list is submitted. A tap stores the chosen code through CurrencyFormatter, sets RESULT_OK and
 * closes the screen.
 */
package com.zendetro.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accounts.MultiTypeAdapter
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import com.zendetro.R

// Changes the base currency from settings: the currency list of dialog_currency_picker; a tap saves the choice
class CurrencySettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_currency_picker)
        setTitle(R.string.currency_change_title)

        val currencyAdapter = MultiTypeAdapter { currency ->
            CurrencyFormatter.setSelectedCurrency(this, currency as CurrencyCode)
            // Backing out instead leaves the default RESULT_CANCELED, so a caller can tell whether
            // a currency was saved.
            setResult(RESULT_OK)
            finish()
        }
        findViewById<RecyclerView>(R.id.rvCurrencies).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = currencyAdapter
        }
        // sortedByDescending is stable, so popular currencies come first and each group stays
        // alphabetical; for example, popular A and C come before non-popular B and D.
        currencyAdapter.submitList(CurrencyCode.entries.sortedBy { it.name }.sortedByDescending { it.isPopular })
        currencyAdapter.setSelectedItem(CurrencyFormatter.getSelectedCurrency(this))
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CurrencySettingsActivity::class.java)
    }
}
