/*
 * Shows a fixed list of question-and-answer pairs as rows that expand and collapse under a
 * toolbar. onCreate first sets up the edge-to-edge window, the status bar colour and the app bar
 * insets. It then inflates one item_faq view per pair into faqContainer, in list order. Each row's
 * header click toggles that row's answer and arrow icon, and expandedItems records which rows are
 * open by their list index. Nothing here sets the answer's starting visibility, so each row begins
 * in whatever state the item layout gives it.
 */
package com.zendetro.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zendetro.R
import com.zendetro.databinding.ActivityFaqBinding

class FaqActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFaqBinding
    /**
     * Holds the list indices of rows whose answers are currently shown. Indices come from
     * forEachIndexed, so each row owns exactly one slot. A recreated activity starts with an empty
     * set and freshly inflated rows, so the set and the views stay in step.
     */
    private val expandedItems = mutableSetOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // This is set after enableEdgeToEdge, so this colour replaces the bar colour that call
        // applied.
        window.statusBarColor = this.getColor(R.color.primary)
        // Clear the light status bar flag so the status bar icons stay light
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        // Pads the app bar by the system bar top inset so the toolbar sits below the status bar
        // instead of under it. Returning the insets unchanged lets them keep propagating to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top edge is padded. Left, right and bottom padding are forced to 0, which
            // replaces any padding the layout gave the app bar.
            view.setPadding(0, systemBars.top, 0, 0)
            insets
        }

        // The toolbar's navigation icon simply ends this activity. No result or state is passed
        // back.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // FAQ Data
        val faqItems = listOf(
            Pair(
                "What is ZendeTro?",
                "ZendeTro is a personal finance management app that helps you track your income, expenses, and transfers. It provides insights into your spending habits through analysis charts and helps you manage budgets effectively."
            ),
            Pair(
                "How do I add a transaction?",
                "Tap the + button at the bottom of the screen to open the Add Transaction page. Select the transaction type (Income, Expense, or Transfer), enter the amount, select a category and account, add optional notes, and tap Save."
            ),
            Pair(
                "Can I edit or delete a transaction?",
                "Yes! In the Records or History section, tap on any transaction to view its details. From there, you can edit the details or delete the transaction using the options provided."
            ),
            Pair(
                "What is Auto-Detection?",
                "Auto-Detection is a feature that automatically reads your banking notifications (UPI payments, bank alerts, etc.) and extracts transaction details. This eliminates manual data entry for most transactions."
            ),
            Pair(
                "How does Accept/Reject work for detected transactions?",
                "When a transaction is auto-detected, you'll receive a notification with Accept and Reject options:\n\n" +
                        "• Accept: Opens a screen where you can select the account and category, then saves the transaction to your records.\n\n" +
                        "• Reject: Discards the detected transaction without saving it.\n\n" +
                        "Accepting transactions helps the app learn and improve future detection accuracy."
            ),
            Pair(
                "How can I improve auto-detection accuracy?",
                "Here are some tips:\n\n" +
                        "• Keep banking app notifications enabled\n" +
                        "• Accept correct transactions to train the system\n" +
                        "• Review and correct categories when accepting\n" +
                        "• Don't reject valid transactions - instead, accept and edit them\n" +
                        "• Use consistent account names for better matching"
            ),
            Pair(
                "Is Auto-Detection available for all currencies?",
                "Currently, Auto-Detection is only available for INR (Indian Rupee) transactions. Support for more currencies will be added in future updates."
            ),
            Pair(
                "How do I manage multiple accounts?",
                "Go to the Accounts section from the bottom navigation. Here you can view all your accounts, add new ones, edit existing accounts, or delete accounts you no longer use. Each account tracks its own balance separately."
            ),
            Pair(
                "How do I set up a budget?",
                "Go to the Budgets section from the bottom navigation. Tap the + button to create a new budget. Select a category, set the budget amount, and choose the time period (monthly). The app will track your spending against this budget."
            ),
            Pair(
                "Will I get notified when I exceed my budget?",
                "Yes! You'll receive notifications when:\n" +
                        "• You reach 80% of your budget (warning)\n" +
                        "• You exceed 100% of your budget (alert)\n\n" +
                        "These notifications appear in the app and as system notifications."
            ),
            Pair(
                "What are recurring transactions?",
                "Recurring transactions are automatic entries for regular expenses or income like subscriptions, salaries, rent, etc. Once set up, they're automatically added to your records on the scheduled dates."
            ),
            Pair(
                "How do I backup my data?",
                "Go to Menu → Backup & Restore. Tap 'Create Backup' to export all your data to a secure .xs file. Save this file to your preferred location (cloud storage, external drive, etc.)."
            ),
            Pair(
                "How do I restore my data on a new device?",
                "Install ZendeTro on your new device. Go to Menu → Backup & Restore, tap 'Restore from Backup', and select your backup file. All your transactions, accounts, categories, and settings will be restored."
            ),
            Pair(
                "Is my data secure?",
                "Yes! All your data is stored locally on your device. We don't collect, store, or transmit any of your financial information to external servers. Your privacy is our priority."
            ),
            Pair(
                "How do I view my spending analysis?",
                "Go to the Analysis section from the bottom navigation. Here you can view charts showing your spending patterns by category, weekly/monthly trends, and income vs expense comparisons."
            ),
            Pair(
                "Can I export my records as PDF?",
                "Yes! Go to Menu → Export Reports. Select the date range and tap 'Export Now' to generate a PDF report of all your transactions within that period."
            )
        )

        // Create FAQ items
        faqItems.forEachIndexed { index, faq ->
            val faqView = LayoutInflater.from(this).inflate(R.layout.item_faq, binding.faqContainer, false)
            
            // Each lookup searches faqView, not the activity, because every row reuses the same
            // ids. Each click listener therefore captures the views of its own row only.
            val tvQuestion = faqView.findViewById<TextView>(R.id.tvQuestion)
            val tvAnswer = faqView.findViewById<TextView>(R.id.tvAnswer)
            val questionHeader = faqView.findViewById<LinearLayout>(R.id.questionHeader)
            val answerContainer = faqView.findViewById<LinearLayout>(R.id.answerContainer)
            val ivExpandIcon = faqView.findViewById<ImageView>(R.id.ivExpandIcon)
            
            // first is the question and second is the answer, matching how each Pair in faqItems
            // is written.
            tvQuestion.text = faq.first
            tvAnswer.text = faq.second
            
            // Setup click listener
            questionHeader.setOnClickListener {
                // The open or closed state is read from expandedItems rather than from the view's
                // visibility. For example, the first tap on row 3 finds 3 absent, so it adds 3,
                // shows the answer and sets ic_expand_less. A second tap finds 3 present, so it
                // removes it and hides the answer again. Other rows are left as they are, so
                // several answers can be open at once.
                if (expandedItems.contains(index)) {
                    // Collapse
                    expandedItems.remove(index)
                    // GONE rather than INVISIBLE removes the answer from layout, so the rows below
                    // move up into its space.
                    answerContainer.visibility = View.GONE
                    // The icon is swapped in the same branch as the visibility change, so the
                    // arrow always matches the answer's state after a tap.
                    ivExpandIcon.setImageResource(R.drawable.ic_expand_more)
                } else {
                    // Expand
                    expandedItems.add(index)
                    // Any number of indices may be in the set at once; expanding one row never
                    // collapses another.
                    answerContainer.visibility = View.VISIBLE
                    ivExpandIcon.setImageResource(R.drawable.ic_expand_less)
                }
            }
            
            // Rows are inflated with attachToRoot false and then added here, so the child order in
            // faqContainer matches the faqItems order. For example, child 0 is "What is ZendeTro?"
            // and the last child is the PDF export question.
            binding.faqContainer.addView(faqView)
        }
    }
}
