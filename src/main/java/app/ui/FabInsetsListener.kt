package app.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zendetro.MainActivity
import com.zendetro.R

/**
 * Lifts the FAB above the system bars by adding the bar inset to its bottom margin,
 * and recreates the activity when result code 1001 comes back.
 */
class FabInsetsListener(private val activity: MainActivity) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {

    /**
     * Any other result code is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 1001) {
            activity.recreate()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val lp = v.layoutParams as CoordinatorLayout.LayoutParams
        // The base margin comes from resources rather than from lp, so repeated inset passes do
        // not stack the bar height.
        val originalBottomMargin = activity.resources.getDimensionPixelSize(R.dimen.fab_margin_bottom)
        lp.bottomMargin = originalBottomMargin + systemBars.bottom
        v.layoutParams = lp
        // Insets are returned unconsumed so other views still receive them.
        return insets
    }
}
