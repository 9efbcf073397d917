// Stand-in for the track selection library's set of per-track-group overrides, which
// ActionClickListener rebuilds as TrackOverrides, with its override entry class Override.
package tracks;

import java.util.Collections;
import java.util.Map;

import frozen.FrozenMap;

public final class TrackOverrides {
    public static final TrackOverrides EMPTY = new TrackOverrides(Collections.<Object, Override>emptyMap(), null);

    // The overrides keyed by the track group each one applies to.
    public final FrozenMap<Object, Override> map;

    // Keeps a frozen copy of map. The second argument is not used (the callers pass null).
    public TrackOverrides(Map<?, Override> map, Object unused) {
        this.map = new FrozenMap<Object, Override>(map);
    }

    // Selects a track group of one track type instead of the player's own choice.
    public static final class Override {
        private final int type;
        private final int groupIndex;

        public Override(int type, int groupIndex) {
            this.type = type;
            this.groupIndex = groupIndex;
        }

        // The track type: 1 audio, 2 video, 3 text.
        public int getType() {
            return type;
        }

        public int getGroupIndex() {
            return groupIndex;
        }
    }
}
