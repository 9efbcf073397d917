/*
 * Runs one of five click actions, chosen by kind: calling d_2.a, moving a live channel forward,
 * flipping a movie player's resize mode together with its stored preference, toggling a soccer
 * screen's match list, and rewinding playback. Target is cast inside each case, so its class must
 * match the kind. Several branches read fields that may still be null, namely AppPrefs.preferences
 * or an activity's binding or player, and they end in NullChecks.throwUninitialized if so. The
 * resize branch shares the "is_fit" key with OptionClickListener and TrackSelectionClickListener,
 * so one choice applies on each of those screens.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quang.mytv.activity.MainActivity;
import com.quang.mytv.activity.PlayActivity;
import com.quang.mytv.activity.PlayMovieActivity;
import com.quang.mytv.activity.PlaySoccerActivity;
import com.quang.mytv.activity.PlaybackActivity;

import playback.PlayerScreenBinding;

import com.google.android.exoplayer2.ExoPlayer;

import prefs.AppPrefs;

import runtime.NullChecks;

import soccer.SoccerBinding;

public final class ControlClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The object the action works on; onClick casts it to the class its kind requires.
     */
    public final Object target;

    public ControlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // shown (0, View.VISIBLE) and toggled (1) are the values the match list toggle in case 3
        // uses.
        int shown = 0;
        int toggled = 1;
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target, view);
                return;
            case 1:
                PlayActivity playActivity = (PlayActivity) this.target;
                NullChecks.checkParameter(playActivity, "this$0");
                int channelPosition = playActivity.position;
                // The last index is size - 1. Example: with 10 channels, position 9 stops here
                // with a long toast, while position 8 moves on to 9.
                if (channelPosition >= MainActivity.channels.size() - 1) {
                    Toast.makeText(playActivity, "Bạn đang mở kênh cuối cùng", 1).show();
                    return;
                }
                // Increments before playCurrent, so the next channel is the one played.
                playActivity.position++;
                playActivity.playCurrent();
                return;
            case 2:
                PlayMovieActivity playMovieActivity = (PlayMovieActivity) this.target;
                NullChecks.checkParameter(playMovieActivity, "this$0");
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // Unset preferences throw before any view is changed.
                if (sharedPreferences == null) {
                    NullChecks.throwUninitialized("preferences");
                    throw null;
                } else if (sharedPreferences.getBoolean("is_fit", true)) {
                    // Switch from fit to zoom and remember the choice
                    PlayerScreenBinding movieBinding = playMovieActivity.binding;
                    // A null binding throws before anything is saved; the resize mode is set
                    // before the flag is stored.
                    if (movieBinding != null) {
                        ((PlayerView) movieBinding.playerView).setResizeMode(2);
                        // Reads AppPrefs.preferences again instead of reusing the earlier value,
                        // and throws if it is now null.
                        SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            NullChecks.checkExpression(edit, "editor");
                            // Storing false sends the next click to the else branch. With the
                            // default of true, the first click ever selects mode 2, and after that
                            // clicks alternate between 2 and 3.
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
                    PlayerScreenBinding movieBinding2 = playMovieActivity.binding;
                    if (movieBinding2 != null) {
                        ((PlayerView) movieBinding2.playerView).setResizeMode(3);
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
            case 3:
                PlaySoccerActivity playSoccerActivity = (PlaySoccerActivity) this.target;
                NullChecks.checkParameter(playSoccerActivity, "this$0");
                SoccerBinding binding = playSoccerActivity.binding;
                if (binding != null) {
                    // Hides the player controller before either list is changed.
                    binding.playerView.hideController();
                    SoccerBinding binding2 = playSoccerActivity.binding;
                    if (binding2 != null) {
                        // The stream list is hidden first, so at most one of the two lists is
                        // visible after this click.
                        binding2.rvListStream.setVisibility(8);
                        SoccerBinding binding3 = playSoccerActivity.binding;
                        if (binding3 != null) {
                            RecyclerView recyclerView = binding3.rvListMatch;
                            // Worked values: a visible list (0) maps to 1 and therefore to 8,
                            // GONE; a list at 4 or 8 maps to 0 and is shown.
                            NullChecks.checkExpression(recyclerView, "binding.rvListMatch");
                            // Toggle the match list between visible and gone
                            recyclerView.setVisibility((recyclerView.getVisibility() != 0 ? 0 : toggled) != 0 ? 8 : shown);
                            return;
                        }
                    }
                }
                // Reached when any of the three binding reads is null.
                NullChecks.throwUninitialized("binding");
                throw null;
            default:
                PlaybackActivity playbackActivity = (PlaybackActivity) this.target;
                NullChecks.checkParameter(playbackActivity, "this$0");
                ExoPlayer player = playbackActivity.player;
                if (player == null) {
                    NullChecks.throwUninitialized("player");
                    throw null;
                }
                long currentPosition = player.getCurrentPosition();
                long step = 10000;
                // Example: at 4,000 ms, rewound is -6,000, so the seek goes to 0; at 25,000 ms it
                // goes to 15,000.
                long rewound = currentPosition - step;
                // player is read a second time, with its own null check.
                ExoPlayer player2 = playbackActivity.player;
                if (player2 == null) {
                    NullChecks.throwUninitialized("player");
                    throw null;
                }
                // Rewind by the step, but not before the start
                long seekPosition = rewound >= 0L ? player2.getCurrentPosition() - step : 0L;
                player2.seekTo(seekPosition);
                return;
        }
    }
}
