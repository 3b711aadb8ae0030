package coroutines

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlers {
    @Volatile
    private var choreographer: android.view.Choreographer? = null

    init {
        createMainDispatcher()
    }

    private fun createMainDispatcher() {
        // Any failure of the reflective lookup or the call becomes null here, so initialising the
        // object never throws.
        val dispatcher = runCatching {
            createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Creates an asynchronous Handler for the given looper through the
     * Handler.createAsync factory, looked up by reflection.
     */
    fun createAsync(looper: Looper): Handler {
        // createAsync is static, so invoke takes a null receiver; a missing method throws rather
        // than returning null.
        val forwardRef = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        return forwardRef as Handler
    }
}
