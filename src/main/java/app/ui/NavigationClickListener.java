/*
 * Runs the backward and forward counterparts of the other listeners, chosen by kind. It calls
 * d_2.a, steps a live channel back, toggles a soccer screen's stream list, or skips playback
 * forward. Target is cast to the class the kind needs, and every kind above 2 takes the playback
 * branch.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quang.mytv.activity.PlayActivity;
import com.quang.mytv.activity.PlaySoccerActivity;
import com.quang.mytv.activity.PlaybackActivity;

import com.google.android.exoplayer2.ExoPlayer;

import runtime.NullChecks;

import soccer.SoccerBinding;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Paired with a visibility of 0 in the toggle in case 2.
        int toggled = 1;
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target, view);
                return;
            case 1:
                PlayActivity playActivity = (PlayActivity) this.target;
                NullChecks.checkParameter(playActivity, "this$0");
                // Position 0 is the first channel, so a long toast is shown instead of moving;
                // example: from 5, channel 4 plays next.
                if (playActivity.position == 0) {
                    Toast.makeText(playActivity, "Bạn đang mở kênh đầu tiên", 1).show();
                    return;
                }
                playActivity.position--;
                playActivity.playCurrent();
                return;
            case 2:
                PlaySoccerActivity playSoccerActivity = (PlaySoccerActivity) this.target;
                NullChecks.checkParameter(playSoccerActivity, "this$0");
                SoccerBinding binding = playSoccerActivity.binding;
                if (binding != null) {
                    // The controller is hidden first, then the match list, so the two lists are
                    // never shown together after this click.
                    binding.playerView.hideController();
                    SoccerBinding binding2 = playSoccerActivity.binding;
                    if (binding2 != null) {
                        binding2.rvListMatch.setVisibility(8);
                        SoccerBinding binding3 = playSoccerActivity.binding;
                        if (binding3 != null) {
                            RecyclerView recyclerView = binding3.rvListStream;
                            // Worked values: visible (0) gives 1, which is not 0, so the list
                            // becomes 8, GONE; 4 or 8 give 0, so the list becomes visible.
                            NullChecks.checkExpression(recyclerView, "binding.rvListStream");
                            // Toggle the stream list between visible and gone
                            recyclerView.setVisibility((recyclerView.getVisibility() != 0 ? 0 : toggled) == 0 ? 0 : 8);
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
                if (player != null) {
                    // Example: at 30,000 ms the seek targets 40,000 ms.
                    long seekPosition = player.getCurrentPosition() + 10000;
                    player.seekTo(seekPosition);
                    return;
                }
                NullChecks.throwUninitialized("player");
                throw null;
        }
    }
}
