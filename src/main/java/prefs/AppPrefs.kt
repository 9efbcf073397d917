package prefs

import android.content.SharedPreferences

/**
 * The app's settings (such as the player's "is_fit"), set by MainActivity when the app starts.
 */
object AppPrefs {
    lateinit var preferences: SharedPreferences
}
