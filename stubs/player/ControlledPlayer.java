// Stand-in for the player interface that the player control view drives, which the handlers read
// as the control view's O: it holds the track selection parameters and the playback speed.
package player;

import java.util.Objects;

import tracks.TrackParameters;

public class ControlledPlayer {
    private TrackParameters trackParameters;
    private float playbackSpeed = 1f;

    public ControlledPlayer() {
        this(TrackParameters.DEFAULT);
    }

    public ControlledPlayer(TrackParameters trackParameters) {
        this.trackParameters = Objects.requireNonNull(trackParameters);
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters trackParameters) {
        this.trackParameters = Objects.requireNonNull(trackParameters);
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    // The speed must be greater than 0; 1 is normal speed.
    public void setPlaybackSpeed(float playbackSpeed) {
        if (!(playbackSpeed > 0f)) {
            throw new IllegalArgumentException("playback speed must be > 0: " + playbackSpeed);
        }
        this.playbackSpeed = playbackSpeed;
    }
}
