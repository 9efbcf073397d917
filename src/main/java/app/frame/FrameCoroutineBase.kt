package app.frame

import kb.z0_2

/**
 * Base type of the Handler-backed coroutine created for the main looper.
 */
sealed class FrameCoroutineBase : z0_2()
