package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching leaves this null instead of failing when the Handler cannot be built.
 */
private val mainCoroutine: FrameCoroutineBase? = runCatching {
    HandlerFrameCoroutine(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

/**
 * Creates a Handler for the looper; when [async] is set, the asynchronous
 * Handler API is reached through reflection where it exists.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28 the three-argument constructor with an async flag is looked up; when it is
        // absent, a plain synchronous Handler is returned.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
