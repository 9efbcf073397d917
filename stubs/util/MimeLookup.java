// Stand-in for the library's MIME type helper that TrackNameFormatter calls as MimeLookup; each
// method hands on to ExoPlayer's MimeTypes.
package util;

import com.google.android.exoplayer2.util.MimeTypes;

@SuppressWarnings("deprecation")
public final class MimeLookup {
    private MimeLookup() {
    }

    // The track type of a sample MIME type: 1 audio, 2 video, 3 text, -1 unknown or null.
    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }

    // The video MIME type named by an RFC 6381 codecs string, or null when it names none.
    public static String getVideoType(String codecs) {
        return MimeTypes.getVideoMediaMimeType(codecs);
    }

    // The audio MIME type named by an RFC 6381 codecs string, or null when it names none.
    public static String getAudioType(String codecs) {
        return MimeTypes.getAudioMediaMimeType(codecs);
    }
}
