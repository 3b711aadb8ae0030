/*
 * Lets the user pick a date range and export the transactions in it as a PDF. The two date labels
 * mirror the view model's startDate and endDate LiveData, and tapping a label opens a date picker
 * that writes back to that LiveData. The export button calls exportPdf, and the exportState
 * observer shows progress or a message. On success the observer keeps the bytes in pdfBytes and
 * opens the system create-document screen, and that screen's result callback writes those bytes to
 * the chosen file.
 */
package com.zendetro.ui.export

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.export.ExportEmpty
import app.export.ExportError
import app.export.ExportIdle
import app.export.ExportLoading
import app.export.ExportLoadingWithProgress
import app.export.ExportRecordsViewModelFactory
import app.export.ExportSuccess
import app.export.PickerListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityExportRecordsBinding
import com.zendetro.utils.pickedDayStart
import com.zendetro.utils.pickerDay
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExportRecordsActivity : AppCompatActivity() {

    lateinit var binding: ActivityExportRecordsBinding
    lateinit var viewModel: ExportRecordsViewModel
    /**
     * Holds the last generated PDF between the success state and the save callback; it lives only
     * in this activity instance, not in the view model.
     */
    private var pdfBytes: ByteArray? = null
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    // The PDF is written where the user chooses
    val saveLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        val bytes = pdfBytes
        // A null uri means the user left the save screen without choosing a file; then nothing is
        // written and no toast appears.
        if (uri != null && bytes != null) {
            // A null stream from openOutputStream and an IOException both count as a failed save;
            // use closes the stream after the write.
            val saved = try { contentResolver.openOutputStream(uri)?.use { it.write(bytes) } != null } catch (e: IOException) { false }
            Toast.makeText(this, if (saved) "PDF saved" else "Failed to save PDF", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityExportRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw under the status bar, so only the app bar's top padding
        // takes the system bar inset, and its other paddings are kept.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        val db = AppDatabase.getDatabase(this)
        viewModel = ViewModelProvider(this, ExportRecordsViewModelFactory(db.transactionDao(), db.recurringTransactionDao()))
            .get(ExportRecordsViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.startDate.observe(this) { binding.fromDateText.text = dateFormat.format(Date(it)) }
        viewModel.endDate.observe(this) { binding.toDateText.text = dateFormat.format(Date(it)) }
        binding.fromDateText.setOnClickListener { pickDate(viewModel.startDate.value, 0) }
        binding.toDateText.setOnClickListener { pickDate(viewModel.endDate.value, 1) }
        binding.exportButton.setOnClickListener { viewModel.exportPdf(this) }

        viewModel.exportState.observe(this) { state ->
            val busy = state is ExportLoading || state is ExportLoadingWithProgress
            binding.progressIndicator.visibility = if (busy) View.VISIBLE else View.GONE
            // While the state is ExportLoading or ExportLoadingWithProgress the button stays
            // disabled, so a second export cannot start until the state leaves those two.
            binding.exportButton.isEnabled = !busy
            when (state) {
                is ExportSuccess -> {
                    pdfBytes = state.pdfBytes
                    // The state goes back to idle before the save screen opens: LiveData hands its
                    // current value to a new observer, so a recreated activity would otherwise see
                    // the success again and reopen the save screen.
                    viewModel.exportState.value = ExportIdle.INSTANCE
                    // Locale.US keeps the digits ASCII whatever the device locale, so the name is
                    // ZendeTro_Records_ followed by year, month and day as eight digits.
                    val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
                    saveLauncher.launch("ZendeTro_Records_$day.pdf")
                }
                is ExportEmpty -> Toast.makeText(this, "No transactions in the selected period", Toast.LENGTH_SHORT).show()
                is ExportError -> Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    // kind 0 picks the start date, 1 the end date (through the end of that day)
    private fun pickDate(selection: Long?, kind: Int) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.select_date)
            .setSelection(selection?.let { pickerDay(it) })
            .build()
        picker.addOnPositiveButtonClickListener(PickerListener({ picked: Any? ->
            val day = picked as Long
            // The start date uses pickedDayStart of the picked day; the end date uses its value
            // for offset 1 minus one millisecond, which matches the view model's 23:59:59.999
            // default.
            if (kind == 0) viewModel.startDate.value = pickedDayStart(day) else viewModel.endDate.value = pickedDayStart(day, 1) - 1
            Unit
        }, kind))
        picker.show(supportFragmentManager, "export_date_picker")
    }
}
