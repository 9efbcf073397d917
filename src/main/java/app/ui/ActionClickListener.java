/*
 * Runs one of five click actions, chosen by kind, and casts target to the class that action needs.
 * The actions are: clearing audio track overrides through a d_2 selection holder, handing the
 * click to ControlsAnimator, opening a web page from a movie detail screen, skipping a movie
 * forward, and stepping back one soccer match. The cast happens inside the chosen case, so a
 * target of the wrong class fails with ClassCastException only when it is clicked. Every kind
 * other than 0 to 3 takes the soccer branch. Each case returns as soon as its work is done.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quang.mytv.activity.MainActivity;
import com.quang.mytv.activity.MovieDetailActivity;
import com.quang.mytv.activity.PlayMovieActivity;
import com.quang.mytv.activity.PlaySoccerActivity;
import com.quang.thethao.tintuc.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import frozen.FrozenMap;

import player.ControlledPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import runtime.NullChecks;

import tracks.TrackOverrides;
import tracks.TrackParameters;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The object the action works on; its required class depends on kind, and onClick reads it
     * only through casts.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays true unless the previous match has at least one stream; only the default branch
        // reads it.
        boolean notStarted = true;
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.b_2 audioSelection = (com.google.android.exoplayer2.ui.d_2.b_2) this.target;
                ControlledPlayer controlledPlayer = audioSelection.this$0$.O;
                // When O holds no ControlledPlayer, nothing changes and B0 is not dismissed.
                if (controlledPlayer != null) {
                    TrackParameters parameters = controlledPlayer.getTrackParameters();
                    FrozenMap overrideMap = parameters.overrides.map;
                    // Overrides are copied into a new HashMap, so the removals below change the
                    // copy and not the map held by parameters.
                    HashMap hashMap = new HashMap<>(overrideMap);
                    // Drop the audio overrides and re-enable audio tracks
                    Iterator it = hashMap.values().iterator();
                    while (it.hasNext()) {
                        // Removes every override of type 1 and keeps overrides of all other types.
                        if (((TrackOverrides.Override) it.next()).getType() == 1) {
                            it.remove();
                        }
                    }
                    TrackOverrides trackOverrides = new TrackOverrides(hashMap, null);
                    // Copies the disabled types and drops 1; if 1 was not disabled, remove leaves
                    // the set unchanged.
                    HashSet hashSet = new HashSet<>(parameters.disabledTypes);
                    Object audioType = 1;
                    hashSet.remove(audioType);
                    ControlledPlayer controlledPlayer2 = audioSelection.this$0$.O;
                    // Rebuilds from the current parameters, so only the overrides and disabled
                    // types differ from before.
                    controlledPlayer2.setTrackParameters(parameters.buildUpon().setOverrides(trackOverrides).setDisabledTypes(hashSet).build());
                    com.google.android.exoplayer2.ui.d_2 controlView = audioSelection.this$0$;
                    com.google.android.exoplayer2.ui.d_2.h_2 settingsAdapter = controlView.z0;
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Only slot 1 of z0's e array gets the auto label; the other slots keep their
                    // text.
                    settingsAdapter.e[1] = string;
                    // B0 is dismissed only after the new parameters are in place.
                    audioSelection.this$0$.B0.dismiss();
                }
                return;
            case 1:
                // Passes both the animator and the clicked view to the static handler.
                ControlsAnimator.handleClick((ControlsAnimator) this.target, view);
                return;
            case 2:
                Activity movieDetailActivity = (MovieDetailActivity) this.target;
                NullChecks.checkParameter(movieDetailActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://guide.example/tang-toc-do-mang-xem-phim-muot-hon-voi-warp-1-1-1-1/"));
                movieDetailActivity.startActivity(intent);
                return;
            case 3:
                PlayMovieActivity playMovieActivity = (PlayMovieActivity) this.target;
                NullChecks.checkParameter(playMovieActivity, "this$0");
                ExoPlayer player = playMovieActivity.player;
                if (player != null) {
                    // Example: at 65,000 ms the seek goes to 75,000 ms.
                    long seekPosition = player.getCurrentPosition() + 10000;
                    player.seekTo(seekPosition);
                    return;
                }
                // throw null is reached only if throwUninitialized returns, and then it raises a
                // NullPointerException.
                NullChecks.throwUninitialized("player");
                throw null;
            default:
                PlaySoccerActivity playSoccerActivity = (PlaySoccerActivity) this.target;
                NullChecks.checkParameter(playSoccerActivity, "this$0");
                // Position 0 is the first match, so there is nothing earlier to play and a long
                // toast is shown instead.
                if (playSoccerActivity.position == 0) {
                    Toast.makeText(playSoccerActivity, "Bạn đang xem trận đầu tiên", 1).show();
                    return;
                }
                // Checks the entry just before the current position in MainActivity.channelList;
                // if its stream list is empty, a toast is shown and the position stays as it is.
                if (!MainActivity.channelList.get(playSoccerActivity.position - 1).getStreams().isEmpty()) {
                    notStarted = false;
                }
                if (notStarted) {
                    Toast.makeText(playSoccerActivity, "Trận đấu chưa bắt đầu", 1).show();
                    return;
                }
                // The position is lowered before playCurrent runs; example: from 3, entry 2 is
                // played next.
                playSoccerActivity.position--;
                playSoccerActivity.playCurrent();
                return;
        }
    }
}
