package coroutines

import android.os.Handler
import android.os.Looper

object e_2 {
    @Volatile
    private var choreographer: android.view.Choreographer? = null

    init {
        initializeDispatchTier()
    }

    private fun initializeDispatchTier() {
        val tz = runCatching {
            d_2(
                a(Looper.getMainLooper()),
                false
            )
        }.getOrNull()
    }

    /**
     * Creates an asynchronous Handler for the given looper through the
     * Handler.createAsync factory, looked up by reflection.
     */
    fun a(looper: Looper): Handler {
        val forwardRef = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        return forwardRef as Handler
    }
}
