/*
 * Runs one of two click actions: acting on the item picked in a g_2 holder, or flipping a playback
 * screen's resize mode. Kind 0 casts target to d_2.g_2 and routes by the value of its e(). Every
 * other kind casts to PlaybackActivity and reads the shared "is_fit" preference. It applies resize
 * mode 2 when the flag is true and mode 3 otherwise, then stores the opposite value, so successive
 * clicks alternate.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quang.mytv.activity.PlaybackActivity;

import playback.PlayerScreenBinding;

import prefs.AppPrefs;

import runtime.NullChecks;

public final class OptionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public OptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.g_2 settingsHolder = (com.google.android.exoplayer2.ui.d_2.g_2) this.target;
                com.google.android.exoplayer2.ui.d_2 controlView = settingsHolder.this$0;
                // e() is read once; 0 and 1 each call f with a different field of d_2, and any
                // other value dismisses B0.
                int itemPosition = settingsHolder.e();
                if (itemPosition == 0) {
                    controlView.f(controlView.A0);
                    return;
                } else if (itemPosition == 1) {
                    controlView.f(controlView.F0);
                    return;
                } else {
                    controlView.B0.dismiss();
                    return;
                }
            default:
                PlaybackActivity playbackActivity = (PlaybackActivity) this.target;
                NullChecks.checkParameter(playbackActivity, "this$0");
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // Null preferences throw before the view is touched.
                if (sharedPreferences == null) {
                    NullChecks.throwUninitialized("preferences");
                    throw null;
                } else if (sharedPreferences.getBoolean("is_fit", true)) {
                    // Switch from fit to zoom and remember the choice
                    PlayerScreenBinding binding = playbackActivity.binding;
                    // The resize mode is set before the flag is saved; a null binding throws
                    // without saving anything.
                    if (binding != null) {
                        ((PlayerView) binding.playerView).setResizeMode(2);
                        SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            NullChecks.checkExpression(edit, "editor");
                            // Storing false sends the next click to mode 3. With the default of
                            // true, the first click ever selects mode 2.
                            edit.putBoolean("is_fit", false);
                            edit.apply();
                            return;
                        }
                        NullChecks.throwUninitialized("preferences");
                        throw null;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                } else {
                    PlayerScreenBinding binding2 = playbackActivity.binding;
                    if (binding2 != null) {
                        ((PlayerView) binding2.playerView).setResizeMode(3);
                        SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                        if (sharedPreferences3 != null) {
                            SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                            NullChecks.checkExpression(edit2, "editor");
                            // Storing true makes the next click select mode 2 again.
                            edit2.putBoolean("is_fit", true);
                            edit2.apply();
                            return;
                        }
                        NullChecks.throwUninitialized("preferences");
                        throw null;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
