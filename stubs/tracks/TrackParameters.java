// Stand-in for the track selection library's immutable track selection parameters, which the
// handlers read and rebuild as TrackParameters: the overrides and the disabled track types.
package tracks;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import frozen.FrozenSet;

public final class TrackParameters {
    // No overrides and no disabled track types.
    public static final TrackParameters DEFAULT = new Builder().build();

    public final TrackOverrides overrides;
    // Track types (1 audio, 2 video, 3 text) that the player must not play.
    public final FrozenSet<Integer> disabledTypes;

    private TrackParameters(Builder builder) {
        this.overrides = builder.overrides;
        this.disabledTypes = builder.disabledTypes;
    }

    // A builder that starts from these parameters.
    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private TrackOverrides overrides;
        private FrozenSet<Integer> disabledTypes;

        public Builder() {
            this.overrides = TrackOverrides.EMPTY;
            this.disabledTypes = FrozenSet.copyOf(Collections.<Integer>emptySet());
        }

        private Builder(TrackParameters parameters) {
            this.overrides = parameters.overrides;
            this.disabledTypes = parameters.disabledTypes;
        }

        public Builder setOverrides(TrackOverrides overrides) {
            this.overrides = Objects.requireNonNull(overrides);
            return this;
        }

        // Keeps a frozen copy of the given types.
        public Builder setDisabledTypes(Set<Integer> disabledTypes) {
            this.disabledTypes = FrozenSet.copyOf(disabledTypes);
            return this;
        }

        public TrackParameters build() {
            return new TrackParameters(this);
        }
    }
}
