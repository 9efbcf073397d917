// Stand-in for the media format class that TrackNameFormatter reads as TrackFormat: the fields a
// track label is built from. -1 marks an unset numeric field.
package player;

import com.google.android.exoplayer2.Format;

public class TrackFormat {
    public String sampleMimeType;
    public String codecs;
    public String language;
    public String label;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int roleFlags;

    public TrackFormat() {
    }

    // Copies the matching fields of an ExoPlayer Format (whose NO_VALUE is also -1).
    @SuppressWarnings("deprecation")
    public TrackFormat(Format format) {
        this.sampleMimeType = format.sampleMimeType;
        this.codecs = format.codecs;
        this.language = format.language;
        this.label = format.label;
        this.width = format.width;
        this.height = format.height;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.bitrate = format.bitrate;
        this.roleFlags = format.roleFlags;
    }
}
