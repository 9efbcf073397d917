package ui.control

import android.app.Activity
import android.view.KeyEvent

/**
 * Shows and hides a player screen's controls and side panel. The screen hands its taps on the
 * player to [onTap] and its unhandled keys to [onKey].
 */
abstract class PanelController(@Suppress("UNUSED_PARAMETER") activity: Activity) {
    abstract fun hideControls()

    abstract fun hidePanels()

    abstract fun togglePanel()

    abstract fun showControls()

    abstract fun toggleControls()

    fun onTap() = toggleControls()

    /**
     * Centre or Enter toggles the controls, up shows and down hides them; left toggles the panel
     * and right hides it. Other keys are left to the screen.
     */
    fun onKey(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> toggleControls()
            KeyEvent.KEYCODE_DPAD_UP -> showControls()
            KeyEvent.KEYCODE_DPAD_DOWN -> hideControls()
            KeyEvent.KEYCODE_DPAD_LEFT -> togglePanel()
            KeyEvent.KEYCODE_DPAD_RIGHT -> hidePanels()
            else -> return false
        }
        return true
    }
}
