/*
 * Runs one of two click actions: turning off text tracks on a d_2 view's ControlledPlayer, or
 * flipping a soccer screen's resize mode along with the shared "is_fit" preference. Kind 0 casts
 * target to d_2.j_2 and copies the player's disabled types into a FrozenSet.Builder. It adds type
 * 3, builds the set form that fits the size, and writes the rebuilt parameters back before
 * dismissing B0. Every other kind casts to PlaySoccerActivity and alternates between resize modes
 * 2 and 3, storing the opposite flag each time.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quang.mytv.activity.PlaySoccerActivity;

import java.util.Objects;

import frozen.FrozenCollection;
import frozen.FrozenSet;
import frozen.RegularFrozenSet;
import frozen.SingletonFrozenSet;

import player.ControlledPlayer;

import prefs.AppPrefs;

import runtime.NullChecks;

import soccer.SoccerBinding;

import tracks.TrackParameters;

public final class TrackSelectionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public TrackSelectionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d_2.j_2 textSelection = (com.google.android.exoplayer2.ui.d_2.j_2) this.target;
                ControlledPlayer controlledPlayer = textSelection.this$0$.O;
                // When O holds no ControlledPlayer, nothing changes and B0 stays open.
                if (controlledPlayer != null) {
                    TrackParameters parameters = controlledPlayer.getTrackParameters();
                    ControlledPlayer controlledPlayer2 = textSelection.this$0$.O;
                    // buildUpon starts from the current parameters, so only the disabled types
                    // change.
                    TrackParameters.Builder parametersBuilder = parameters.buildUpon();
                    // Add the text track type to the disabled types
                    FrozenCollection.Builder setBuilder = new FrozenSet.Builder<>();
                    FrozenSet<Integer> disabledTypes = parameters.disabledTypes;
                    Objects.requireNonNull(disabledTypes);
                    setBuilder.addAll(disabledTypes);
                    Integer textType = 3;
                    Objects.requireNonNull(textType);
                    setBuilder.add(textType);
                    // size is the builder's count after the additions; it picks which set form is
                    // built.
                    int size = setBuilder.size;
                    FrozenSet disabledSet;
                    // A count of 0 gives RegularFrozenSet.EMPTY, 1 gives a SingletonFrozenSet of
                    // the one element, and larger counts go through FrozenSet.construct, whose
                    // result size is then copied back into the builder.
                    if (size != 0) {
                        if (size != 1) {
                            disabledSet = FrozenSet.construct(size, setBuilder.contents);
                            setBuilder.size = disabledSet.size();
                            setBuilder.copyOnWrite = true;
                        } else {
                            Object single = setBuilder.contents[0];
                            Objects.requireNonNull(single);
                            int singleMarker = FrozenSet.INIT_FLAG;
                            disabledSet = new SingletonFrozenSet<>(single);
                        }
                    } else {
                        int emptyMarker = FrozenSet.INIT_FLAG;
                        disabledSet = RegularFrozenSet.EMPTY;
                    }
                    // Overrides and the other settings carry over unchanged from buildUpon.
                    controlledPlayer2.setTrackParameters(parametersBuilder.setDisabledTypes(disabledSet).build());
                    // B0 is dismissed only after the new parameters are set.
                    textSelection.this$0$.B0.dismiss();
                }
                return;
            default:
                PlaySoccerActivity playSoccerActivity = (PlaySoccerActivity) this.target;
                NullChecks.checkParameter(playSoccerActivity, "this$0");
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // Null preferences fall through to the throw at the end of this case.
                if (sharedPreferences != null) {
                    if (sharedPreferences.getBoolean("is_fit", true)) {
                        // Switch from fit to zoom and remember the choice
                        SoccerBinding binding = playSoccerActivity.binding;
                        if (binding != null) {
                            // The resize mode is set before the flag is saved; a null binding
                            // throws without saving.
                            binding.playerView.setResizeMode(2);
                            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                            if (sharedPreferences2 != null) {
                                SharedPreferences.Editor edit = sharedPreferences2.edit();
                                NullChecks.checkExpression(edit, "editor");
                                // Storing false sends the next click to mode 3. With the default
                                // of true, the first click ever selects mode 2.
                                edit.putBoolean("is_fit", false);
                                edit.apply();
                                return;
                            }
                            NullChecks.throwUninitialized("preferences");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    SoccerBinding binding2 = playSoccerActivity.binding;
                    if (binding2 != null) {
                        // Reached when the flag is false; sets mode 3, and the lines below store
                        // true.
                        binding2.playerView.setResizeMode(3);
                        SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                        if (sharedPreferences3 != null) {
                            SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                            NullChecks.checkExpression(edit2, "editor");
                            edit2.putBoolean("is_fit", true);
                            edit2.apply();
                            return;
                        }
                        NullChecks.throwUninitialized("preferences");
                        throw null;
                    }
                    // Reached when binding is null on the mode 3 path.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                NullChecks.throwUninitialized("preferences");
                throw null;
        }
    }
}
