/*
 * Hosts the app's main screen: a Navigation Component fragment host switched by a bottom
 * navigation bar, a side drawer of links to other screens, and a three-column summary header above
 * the content. onCreate builds the four repositories from the shared database, wires the view
 * listeners and data observers, and then chooses between the first-run tutorial and the
 * auto-detection notice. selectedNavId holds the current tab, and updateBalance, showSummaryTotal
 * and onSearchClicked all read it, so navigateTo updates it before it navigates. updateSummary,
 * showSummaryTotal and resetSummaryLabels rewrite the header, and slideBottomViewsUp brings the
 * bottom bar and buttons back into view.
 */
package com.zendetro

import com.zendetro.ui.notifications.NotificationsActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.accounts.ActionClickListener
import app.listeners.DialogActionListener
import app.currency.CurrencyFormatter
import app.pager.PageController
import app.repository.AccountRepository
import app.repository.FlashbackRepository
import app.repository.NotificationRepository
import app.repository.TransactionRepository
import app.ui.FabInsetsListener
import app.ui.collectSummaryTotals
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityMainBinding
import com.zendetro.ui.categories.CategoriesActivity
import com.zendetro.ui.export.ExportRecordsActivity
import com.zendetro.ui.faq.FaqActivity
import com.zendetro.ui.flashback.MonthlyFlashbackActivity
import com.zendetro.ui.recurring.AddRecurringTransactionActivity
import com.zendetro.ui.recurring.RecurringTransactionsActivity
import com.zendetro.ui.settings.BackupRestoreActivity
import com.zendetro.ui.settings.SettingsActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.launch

/**
 * Main activity using BottomNavigationView with Navigation Component.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated in onCreate; because it is public and lateinit, any access before onCreate runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * The tab this activity treats as current. It starts at Records, takes the restored
     * destination in onCreate, and changes on each new bottom-nav selection in navigateTo. The
     * summary writers and the search lookup read it.
     */
    private var selectedNavId: Int = R.id.nav_records
    /**
     * Public so code outside this class can read the repositories; all four are assigned in
     * onCreate from one AppDatabase instance.
     */
    lateinit var transactionRepository: TransactionRepository
    lateinit var accountRepository: AccountRepository
    private lateinit var notificationRepository: NotificationRepository
    private lateinit var flashbackRepository: FlashbackRepository
    private lateinit var appBarConfiguration: AppBarConfiguration

    /** Toggle for the navigation drawer. */
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * A field initializer, because result launchers must be registered before the activity reaches
     * STARTED. The grant result is not acted on; the request exists only to raise the system
     * prompt.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Used only by the drawer's Settings entry; the SettingsActivity result goes to a
     * FabInsetsListener built on this activity rather than to an inline callback.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FabInsetsListener(this)
    )

    companion object {
        // Key in the private zendetro_prefs file; showLearnBasics sets it to true, and onCreate
        // reads it to decide whether the tutorial runs.
        private const val TUTORIAL_PREF_KEY = "tutorial_shown"
    }

    /**
     * Order matters here: the repositories must exist before their observers are attached, and
     * navController must be set before the destination listener, navigateTo and onBackPressed use
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated, so the window draws behind the system bars and the
        // inset listeners below decide what each view does with that space.
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(R.color.primary)

        // Initialize repositories
        val db = AppDatabase.getDatabase(this)
        // Each repository wraps one DAO of the same database instance.
        transactionRepository = TransactionRepository(db.transactionDao())
        accountRepository = AccountRepository(db.accountDao())
        notificationRepository = NotificationRepository(db.budgetNotificationDao())
        flashbackRepository = FlashbackRepository(db.monthlyFlashbackDao())

        // Request notification permission on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the check; the launcher is called again on each onCreate while the permission is not
            // granted.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Window insets handling for the main containers
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorMain) { _, insets ->
            insets
        }

        // Like the coordinator's listener above, this one replaces the view's own inset handling
        // and returns the insets unchanged, so neither view adds padding of its own for the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { _, insets ->
            insets
        }

        // The add button's inset handling is delegated to FabInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabAdd, FabInsetsListener(this))

        // Find NavController - use standard Navigation Component setup
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast above throws if nav_host_fragment is missing or is not a NavHostFragment.
        navController = navHostFragment.navController
        // After a recreation the restored destination, not the default, is the tab shown
        selectedNavId = navController.currentDestination?.id ?: selectedNavId

        // Configure AppBarConfiguration with top-level destinations
        val topLevelDestinations = setOf(
            R.id.nav_records,
            R.id.nav_history,
            R.id.nav_analysis,
            R.id.nav_budgets,
            R.id.nav_accounts
        )
        // Build AppBarConfiguration with all top-level destinations
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.drawerLayout)

        // The toolbar becomes the support action bar, and the up arrow is turned off because the
        // drawer toggle below supplies the navigation icon.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbar.setNavigationOnClickListener { openDrawer() }

        binding.btnNotifications.setOnClickListener {
            openBudgetNotifications()
        }

        binding.btnSearch.setOnClickListener {
            onSearchClicked()
        }

        // The toggle draws the drawer icon on the toolbar and follows drawer slides through the
        // listener added next. syncState matches the icon to the drawer's current open or closed
        // state, and the icon is then tinted on-primary.
        toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        toggle.drawerArrowDrawable.color = getColor(R.color.on_primary)

        // Drawer menu clicks come back to onNavigationItemSelected.
        binding.navView.setNavigationItemSelectedListener(this)

        // Fade transitions between bottom navigation destinations
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_fade_in)
            .setExitAnim(R.anim.nav_fade_out)
            .setPopEnterAnim(R.anim.nav_fade_in)
            .setPopExitAnim(R.anim.nav_fade_out)
            .build()

        // Every bottom-nav selection goes through navigateTo. The lambda's Boolean result tells
        // the bar whether to mark the item as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            navigateTo(item.itemId, navOptions)
        }

        // Runs on every destination change, including once for the current destination when the
        // listener is added, so the toolbar title follows navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateTitleForDestination(destination.id)
        }

        // Layout changes give the bar its real height, so the color is recomputed once that height
        // is known.
        binding.bottomNav.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateNavigationBarColor()
        }
        // Translation changes from hide-on-scroll do not cause a layout pass, so this pre-draw
        // hook is what notices the bar sliding away. Returning true lets the draw go ahead.
        binding.bottomNav.viewTreeObserver.addOnPreDrawListener {
            updateNavigationBarColor()
            true
        }
        // Starting color, kept until the first layout or draw pass runs updateNavigationBarColor.
        window.navigationBarColor = getColor(R.color.bottom_nav_background)

        binding.fabAdd.setOnClickListener { onAddTransactionClicked() }
        binding.fabRecurring.setOnClickListener { onRecurringTransactionClicked() }

        // Observe data changes for real-time updates
        transactionRepository.totalExpense.observe(this) {
            // A change in either total recomputes the balance from both LiveData values, so each
            // observer ignores its own argument.
            updateBalance()
        }

        transactionRepository.totalIncome.observe(this) {
            updateBalance()
        }

        // A null count is shown as 0 and hides the badge; a count of 3 shows 3 and makes the badge
        // visible.
        notificationRepository.unreadCount.observe(this) { count ->
            binding.notificationBadge.text = (count ?: 0).toString()
            binding.notificationBadge.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
        }

        // The summary header's income, expense and balance totals
        lifecycleScope.launch { collectSummaryTotals(this, this@MainActivity) }

        // Observe latest flashback for the indicator visibility
        flashbackRepository.getLatestFlashback().observe(this) {
            // A null flashback hides the indicator; otherwise it is shown with its viewed state.
            // This observer also rewrites the toolbar title, so whichever of it and
            // updateTitleForDestination runs last sets the title.
            updateBannerVisibility(it != null, it?.isViewed == true)
        }

        // zendetro_prefs is the same private file that showAutoDetectionInfo reads and
        // showLearnBasics writes.
        val prefs = getSharedPreferences("zendetro_prefs", MODE_PRIVATE)
        val tutorialShown = prefs.getBoolean(TUTORIAL_PREF_KEY, false)
        // On the first run the auto-detection notice is not shown here. It follows from the
        // tutorial's dismiss listener, so the two dialogs come one after the other.
        if (!tutorialShown) {
            // Delay tutorial display to avoid crashes
            binding.root.postDelayed({ showLearnBasics() }, 500L)
        } else {
            showAutoDetectionInfo()
        }
    }

    /**
     * An open drawer takes the back press first and only closes.
     */
    override fun onBackPressed() {
        val drawer = binding.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // Close drawer if open
            drawer.closeDrawers()
        } else {
            // Check if we're on a top-level destination
            val currentDestination = navController.currentDestination?.id
            // Holds the same five destinations as the top-level set built in onCreate. On any of
            // them, back finishes this activity and the activities below it in the task that share
            // its affinity, instead of stepping back through tab history.
            val topLevelDestinations = setOf(
                R.id.nav_records,
                R.id.nav_history,
                R.id.nav_analysis,
                R.id.nav_budgets,
                R.id.nav_accounts
            )
            
            // A null current destination is not in the set, so it falls through to the default
            // back handling.
            if (currentDestination in topLevelDestinations) {
                // On a top-level destination, exit the app
                // Use finishAffinity() to close all activities properly
                finishAffinity()
            } else {
                // Not on a top-level destination, use default back navigation
                super.onBackPressed()
            }
        }
    }

    /**
     * Every branch, including an id that matches nothing, ends by closing the drawer and returning
     * true, which marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_drawer_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                // Only Settings is started through the result launcher; the other entries use
                // plain startActivity and receive no result.
                settingsLauncher.launch(intent)
            }
            R.id.nav_drawer_recurring -> {
                val intent = Intent(this, RecurringTransactionsActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_drawer_categories -> {
                val intent = Intent(this, CategoriesActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_drawer_backup -> {
                val intent = Intent(this, BackupRestoreActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_drawer_delete_all -> {
                // Nothing is deleted here. The positive button passes the choice to
                // DialogActionListener, and Cancel only closes the dialog.
                MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
                    .setTitle("Delete All Data")
                    .setMessage("Are you sure you want to delete all transactions, accounts, budgets, and notifications? This action cannot be undone.")
                    .setPositiveButton("Delete", DialogActionListener(this, 2))
                    .setNegativeButton("Cancel", null)
                    .show()
            }
            R.id.nav_drawer_about -> {
                val dialogView = layoutInflater.inflate(R.layout.dialog_about, null)
                // The version text comes from BuildConfig.VERSION_NAME, fixed at build time.
                dialogView.findViewById<TextView>(R.id.tvAppVersion).text = "Version ${BuildConfig.VERSION_NAME}"
                val dialog = MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
                    .setView(dialogView)
                    .setPositiveButton("OK", null)
                    .create()
                dialog.show()
                // Setting the window layout after show() widens the dialog to the full display
                // width while its height still wraps the content.
                val width = (resources.displayMetrics.widthPixels)
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            R.id.nav_drawer_faq -> {
                val intent = Intent(this, FaqActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_drawer_help -> {
                val dialogView = layoutInflater.inflate(R.layout.dialog_help, null)
                // Tapping the email card hands off to onSendFeedbackClicked; the dialog stays
                // open.
                dialogView.findViewById<MaterialCardView>(R.id.cardEmail).setOnClickListener {
                    onSendFeedbackClicked()
                }
                val dialog = MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
                    .setView(dialogView)
                    .setPositiveButton("Close", null)
                    .create()
                dialog.show()
                // Uses the same full-width sizing as the About dialog.
                val width = (resources.displayMetrics.widthPixels)
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            R.id.nav_drawer_privacy -> {
                // Opens the privacy page in whatever app handles ACTION_VIEW for that URI.
                val intent = Intent(
                    android.content.Intent.ACTION_VIEW,
                    "https://legal.example/".toUri()
                )
                startActivity(intent)
            }
            R.id.nav_drawer_export -> {
                val intent = Intent(this, ExportRecordsActivity::class.java)
                startActivity(intent)
            }
        }
        binding.drawerLayout.closeDrawers()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Opens the drawer on top-level destinations, otherwise navigates up
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Returns without a dialog unless CurrencyFormatter reports the special currency and the
     * auto_detection_info_shown flag is still false.
     */
    private fun showAutoDetectionInfo() {
        // Check if currency is the special case requiring the dialog
        if (CurrencyFormatter.isSpecialCurrency(this)) {
            // Check if auto-detection info has been shown before
            val prefs = getSharedPreferences("zendetro_prefs", MODE_PRIVATE)
            val autoDetectionInfoShown = prefs.getBoolean("auto_detection_info_shown", false)
            
            if (!autoDetectionInfoShown) {
                // The flag is checked now, but the dialog is built and shown 300 ms later on the
                // main thread through the root view's handler.
                binding.root.postDelayed({
                    val dialogView = layoutInflater.inflate(R.layout.dialog_auto_detection_info, null)
                    val dialog = MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
                        .setView(dialogView)
                        .create()
                    // The dialog has no builder buttons, so the layout's own button is the only
                    // control that closes it.
                    dialogView.findViewById<View>(R.id.btn_got_it).setOnClickListener { dialog.dismiss() }
                    dialog.show()
                    // The flag is saved as soon as the dialog shows, so closing it with back or an
                    // outside tap also counts as seen.
                    prefs.edit().putBoolean("auto_detection_info_shown", true).apply()
                }, 300L)
            }
        }
    }

    // First-run "learn the basics" pages; the auto-detection info follows when it is closed
    private fun showLearnBasics() {
        // PageController moves between the pages inside this layout. OK goes forward one page and
        // dismisses on the last page, skip dismisses at once, and every dismissal leads into
        // showAutoDetectionInfo through the listener.
        val dialogView = layoutInflater.inflate(R.layout.dialog_learn_basics, null)
        val dialog = MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
            .setView(dialogView)
            .setOnDismissListener { showAutoDetectionInfo() }
            .create()
        val controller = PageController(dialogView)
        // The previous-page button is handled by ActionClickListener, which shares the same
        // controller.
        dialogView.findViewById<View>(R.id.btn_prev).setOnClickListener(ActionClickListener(3, controller))
        dialogView.findViewById<View>(R.id.btn_ok).setOnClickListener {
            // currentPage + 1 is requested only when the controller is not on its last page; from
            // page 0 of a longer set, OK moves to page 1.
            if (controller.isLastPage) dialog.dismiss() else controller.setPage(controller.currentPage + 1)
        }
        dialogView.findViewById<View>(R.id.btn_skip).setOnClickListener { dialog.dismiss() }
        // Page 0 is set before the dialog shows, so it opens on the first page.
        controller.setPage(0)
        dialog.show()
        // The flag is written as soon as the dialog opens, so a tutorial that is skipped or closed
        // early is not offered again.
        getSharedPreferences("zendetro_prefs", MODE_PRIVATE).edit().putBoolean(TUTORIAL_PREF_KEY, true).apply()
    }

    /**
     * Forces the bottom bar and both FABs back on screen. A view whose layout params are not
     * CoordinatorLayout params, or whose behavior is not a HideBottomViewOnScrollBehavior, is
     * skipped without error.
     */
    fun slideBottomViewsUp() {
        val navParams = binding.bottomNav.layoutParams as? CoordinatorLayout.LayoutParams
        val navBehavior = navParams?.behavior as? HideBottomViewOnScrollBehavior<View>
        navBehavior?.slideUp(binding.bottomNav)

        val fabParams = binding.fabAdd.layoutParams as? CoordinatorLayout.LayoutParams
        val fabBehavior = fabParams?.behavior as? HideBottomViewOnScrollBehavior<View>
        fabBehavior?.slideUp(binding.fabAdd)
        
        val recurringFabParams = binding.fabRecurring.layoutParams as? CoordinatorLayout.LayoutParams
        val recurringFabBehavior = recurringFabParams?.behavior as? HideBottomViewOnScrollBehavior<View>
        recurringFabBehavior?.slideUp(binding.fabRecurring)
    }

    /**
     * Writes the income, expense and balance header. The balance is income minus expense, so
     * 1200.0 and 450.5 give 749.5 and a larger expense gives a negative figure, each formatted by
     * CurrencyFormatter.
     */
    fun updateSummary(income: Double, expense: Double) {
        binding.tvLabelCol1.text = "INCOME"
        binding.tvLabelCol2.text = "EXPENSE"
        binding.tvLabelCol3.text = "BALANCE"
        binding.tvValueCol1.text = CurrencyFormatter.formatWithDecimals(this, income)
        binding.tvValueCol2.text = CurrencyFormatter.formatWithDecimals(this, expense)
        val difference = income - expense
        binding.tvValueCol3.text = CurrencyFormatter.formatWithDecimals(this, difference)
        if (selectedNavId == R.id.nav_history) {
            binding.tvValueCol3.setTextColor(getColor(R.color.summary_total))
        } else if (difference >= 0.0) {
            binding.tvValueCol3.setTextColor(getColor(R.color.summary_total))
        } else {
            binding.tvValueCol3.setTextColor(getColor(R.color.summary_total))
        }
    }

    // A total of app.ui.collectSummaryTotal, 0 expense or 1 income, in the summary column that shows it on the Records tab
    // (History and Budgets write their own figures there; the balance is updateBalance's income - expense)
    fun showSummaryTotal(value: Double?, flowType: Int) {
        // Outside the Records tab the call is dropped so other tabs keep their own header values.
        // A flowType other than 0 or 1 is ignored, and a null value is shown as zero.
        if (selectedNavId != R.id.nav_records) return
        val column = when (flowType) { 0 -> binding.tvValueCol2; 1 -> binding.tvValueCol1; else -> return }
        column.text = CurrencyFormatter.formatWithDecimals(this, value ?: 0.0)
    }

    /**
     * Reads the LiveData's current values instead of the observer arguments, with null treated as
     * 0.0; income 500.0 and expense 620.0 show -120.0. It touches only the balance column, and
     * only on Records.
     */
    private fun updateBalance() {
        if (selectedNavId != R.id.nav_records) return
        val totalIncome = transactionRepository.totalIncome.value ?: 0.0
        val totalExpense = transactionRepository.totalExpense.value ?: 0.0
        val balance = totalIncome - totalExpense
        binding.tvValueCol3.text =
            CurrencyFormatter.formatWithDecimals(this, balance)
    }

    /**
     * Switches the header to budget labels with zero placeholders; with a symbol of $ each value
     * reads $0.00. Unlike updateSummary, it sets all three value colors.
     */
    fun resetSummaryLabels() {
        binding.tvLabelCol1.text = "TOTAL BUDGETS"
        binding.tvLabelCol2.text = "TOTAL SPENT"
        binding.tvLabelCol3.text = "REMAINING"

        binding.tvValueCol1.setTextColor(getColor(R.color.summary_total))
        binding.tvValueCol2.setTextColor(getColor(R.color.expense))
        binding.tvValueCol3.setTextColor(getColor(R.color.income))

        val symbol = CurrencyFormatter.getCurrencySymbol(this)
        binding.tvValueCol1.text = "${symbol}0.00"
        binding.tvValueCol2.text = "${symbol}0.00"
        binding.tvValueCol3.text = "${symbol}0.00"
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun openBudgetNotifications() {
        val intent = Intent(this, NotificationsActivity::class.java)
        startActivity(intent)
    }

    private fun onAddTransactionClicked() {
        val intent = Intent(this, AddTransactionActivity::class.java)
        startActivity(intent)
    }

    private fun onRecurringTransactionClicked() {
        val intent = Intent(this, AddRecurringTransactionActivity::class.java)
        startActivity(intent)
    }

    private fun onSearchClicked() {
        // Show search view in toolbar - delegate directly to current fragment
        val currentFragment = when (selectedNavId) {
            // When the lookup by tab id finds nothing, the nav host's primary navigation fragment
            // is used. Only RecordsFragment and HistoryFragment receive the search call, so on the
            // other tabs the click does nothing.
            R.id.nav_records -> supportFragmentManager.findFragmentById(R.id.recordsFragment)
            R.id.nav_history -> supportFragmentManager.findFragmentById(R.id.historyFragment)
            R.id.nav_budgets -> supportFragmentManager.findFragmentById(R.id.budgetsFragment)
            R.id.nav_analysis -> supportFragmentManager.findFragmentById(R.id.analysisFragment)
            R.id.nav_accounts -> supportFragmentManager.findFragmentById(R.id.accountsFragment)
            else -> null
        } ?: supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        (currentFragment as? com.zendetro.ui.records.RecordsFragment)?.onSearchClicked()
            ?: (currentFragment as? com.zendetro.ui.history.HistoryFragment)?.onSearchClicked()
    }

    private fun onSendFeedbackClicked() {
        // The feedback launch carries the build's version name.
        com.zendetro.utils.EmailLauncher.launchFeedback(this, BuildConfig.VERSION_NAME)
    }

    /**
     * The title is written only when it differs from the trimmed current title; destinations not
     * listed fall back to the app name.
     */
    private fun updateTitleForDestination(destinationId: Int) {
        val currentTitle = binding.toolbar.title?.toString()?.trim().orEmpty()
        val nextTitle = when (destinationId) {
            R.id.nav_records -> "Records"
            R.id.nav_budgets -> "Budget"
            R.id.nav_history -> "History"
            R.id.nav_analysis -> "Analysis"
            R.id.nav_accounts -> "Accounts"
            R.id.nav_settings -> "Settings"
            R.id.nav_help -> "Help"
            R.id.addTransactionFragment -> "Add Transaction"
            R.id.transactionDetailsFragment -> "Transaction Details"
            R.id.budgetNotificationsFragment -> "Budget Notifications"
            R.id.addAccountFragment -> "Add Account"
            else -> getString(R.string.app_name)
        }
        if (currentTitle != nextTitle) {
            binding.toolbar.title = nextTitle
        }
    }

    /**
     * Blanks the toolbar title while the indicator is shown and restores the app name when it is
     * hidden, overwriting any destination title. The click listener is set again on each show and
     * replaces the earlier one.
     */
    private fun updateBannerVisibility(isFlashback: Boolean, isViewed: Boolean) {
        if (isFlashback) {
            binding.flashbackIndicator.visibility = View.VISIBLE
            binding.flashbackIndicator.setViewed(isViewed)
            binding.toolbar.title = ""
            binding.flashbackIndicator.setOnClickListener { 
                onShowFlashback()
            }
        } else {
            binding.flashbackIndicator.visibility = View.GONE
            // Restore the app name to the toolbar title
            binding.toolbar.title = getString(R.string.app_name)
        }
        // The indicator's word shows with it
        (binding.flashbackIndicator.parent as View).visibility = binding.flashbackIndicator.visibility
    }

    private fun onShowFlashback() {
        startActivity(Intent(this, MonthlyFlashbackActivity::class.java))
    }

    /**
     * Reselecting the current tab returns true without navigating. selectedNavId changes before
     * navigation, so the summary guards already see the new tab, and on Records the header is
     * refilled from the cached totals. The result of navigate is not used, so the bar always marks
     * the tapped item as selected.
     */
    private fun navigateTo(itemId: Int, navOptions: NavOptions): Boolean {
        if (itemId == selectedNavId) return true
        selectedNavId = itemId
        // Records shows the all-time totals again (its collectors write only when the data changes)
        if (itemId == R.id.nav_records) updateSummary(transactionRepository.totalIncome.value ?: 0.0, transactionRepository.totalExpense.value ?: 0.0)
        navigate(itemId, navOptions)
        return true
    }

    /**
     * Returns false without navigating when the graph id is 0 or the call throws; reading graph
     * before one is set throws IllegalStateException, which the first catch turns into false.
     * itemId is passed as the destination or action id, so bottom-nav item ids must match ids in
     * the graph.
     */
    private fun navigate(itemId: Int, navOptions: NavOptions): Boolean {
        try {
            // Check if we have a valid NavGraph before navigating
            if (navController.graph.id == 0) {
                return false
            }
            
            navController.navigate(itemId, null, navOptions)
            return true
        } catch (e: IllegalStateException) {
            // NavGraph might not be ready yet - this can happen during initialization
            return false
        } catch (e: IllegalArgumentException) {
            // Destination not found in current graph
            return false
        } catch (e: Exception) {
            // Catch any other unexpected exceptions to prevent crashes
            return false
        }
    }

    /**
     * The bar counts as hidden once it has slid more than half its height down. With a 160 px bar,
     * a translationY of 100 is more than 80 and gives the background color, while 40 keeps the bar
     * color. Before layout the height is 0, so the bar color is kept.
     */
    private fun updateNavigationBarColor() {
        val navHeight = binding.bottomNav.height.toFloat()
        val isHidden = binding.bottomNav.translationY > navHeight / 2
        val desiredColor = if (navHeight > 0f && isHidden) {
            getColor(R.color.background)
        } else {
            getColor(R.color.bottom_nav_background)
        }
        window.navigationBarColor = desiredColor
    }
}
