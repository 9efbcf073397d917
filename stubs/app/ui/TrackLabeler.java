// Stand-in for the player control view's track name provider interface, which
// TrackNameFormatter implements under the name TrackLabeler.
package app.ui;

import player.TrackFormat;

public interface TrackLabeler {
    // A readable name for the track with this format.
    String getTrackName(TrackFormat format);
}
