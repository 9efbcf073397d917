package app.frame

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines by posting them to [handler]; with [invokeImmediately] set, a coroutine
 * already on the handler's looper goes on in place.
 */
class HandlerFrameCoroutine(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : FrameCoroutineBase() {

    override val immediate: HandlerFrameCoroutine =
        if (invokeImmediately) this else HandlerFrameCoroutine(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
