package app.frame

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base type of the Handler-backed coroutine created for the main looper.
 */
sealed class FrameCoroutineBase : MainCoroutineDispatcher()
