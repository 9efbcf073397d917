/*
 * Turns an ExoPlayer Format into a display label. getTrackName first settles the track type,
 * inferring it from codecs or from size and audio fields when the MIME type gives -1. Video labels
 * are built from role, resolution and bitrate, audio labels from language, channel layout and
 * bitrate, and any other type from language alone. joinNonEmpty merges the parts through the
 * exo_item_list resource and skips empty ones. An empty result becomes the unknown-track string.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.quang.thethao.tintuc.R;

import java.util.Locale;
import java.util.Objects;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Builds a readable track label from a Format using string resources. A value of -1 marks an
 * unset numeric field throughout.
 */
public class TrackNameFormatter implements TrackNameProvider {
    /**
     * The source of every label string and list format used here.
     */
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        Objects.requireNonNull(resources);
        this.resources = resources;
    }

    @Override // com.google.android.exoplayer2.ui.TrackNameProvider
    public String getTrackName(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // Examples: no known MIME type, no recognised codecs and width 1280 give video (2); only
        // channelCount 2 gives audio (1); width, height, channelCount and sampleRate all unset
        // leave -1.
        if (trackType == -1) {
            // Infer the type from the codecs, then from the video or audio properties
            if (MimeTypes.getVideoMediaMimeType(format.codecs) == null) {
                if (MimeTypes.getAudioMediaMimeType(format.codecs) == null) {
                    if (format.width != -1 || format.height != -1) {
                        trackType = 2;
                    } else if (format.channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        String str = "";
        String trackName;
        if (trackType == 2) {
            String[] strArr = new String[3];
            strArr[0] = getRoleLabel(format);
            int width = format.width;
            int height = format.height;
            // Resolution is included only when both width and height are set; if either is -1 the
            // slot stays empty and is skipped.
            strArr[1] = width != -1 && height != -1
                    ? this.resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : str;
            strArr[2] = getBitrateLabel(format);
            trackName = joinNonEmpty(strArr);
        } else if (trackType == 1) {
            String[] strArr2 = new String[3];
            strArr2[0] = getLanguageLabel(format);
            int channelCount = format.channelCount;
            // 1 gives mono, 2 stereo, 6 or 7 the 5.1 label, 8 the 7.1 label, and any other count
            // of 3 or more the generic surround label; an unset count or one below 1 leaves str
            // empty.
            if (channelCount != -1 && channelCount >= 1) {
                str = channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? this.resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? this.resources.getString(R.string.exo_track_surround) : this.resources.getString(R.string.exo_track_surround_7_point_1) : this.resources.getString(R.string.exo_track_stereo) : this.resources.getString(R.string.exo_track_mono);
            }
            strArr2[1] = str;
            strArr2[2] = getBitrateLabel(format);
            trackName = joinNonEmpty(strArr2);
        } else {
            // Types other than 1 and 2, including -1, get only the language label.
            trackName = getLanguageLabel(format);
        }
        // An empty label is replaced by exo_track_unknown.
        return trackName.length() == 0 ? this.resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // Divides as a float; example: 2,500,000 is passed as 2.5. An unset bitrate of -1 gives an
        // empty string, so the part is dropped.
        return bitrate == -1 ? "" : this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
    }

    public final String getLanguageLabel(Format format) {
        String displayName;
        String language = format.language;
        String fallback = "";
        // A null, empty or "und" language skips the locale lookup and leaves the display name
        // empty.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkLevel = Build.VERSION.SDK_INT;
            // forLanguageTag needs API 21; older devices build the Locale from the raw string.
            Locale languageLocale = sdkLevel >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            // Names the language in the user's display locale, using the DISPLAY category from API
            // 24 onward.
            Locale displayLocale = sdkLevel >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            displayName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                // Capitalise the first code point of the display name
                try {
                    // offsetByCodePoints finds the end of the first code point, so a surrogate
                    // pair is upper-cased as one unit; example: "anglais" becomes "Anglais". If
                    // the offset throws, the name keeps its original case.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    String head = String.valueOf(displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale));
                    String tail = String.valueOf(displayName.substring(offsetByCodePoints));
                    // When the tail is empty, the result is the head alone.
                    displayName = tail.length() != 0 ? head.concat(tail) : new String(head);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        // Joins language and role; when both are empty, the Format's own label is returned, and
        // failing that an empty string.
        String joinNonEmpty = joinNonEmpty(displayName, getRoleLabel(format));
        if (TextUtils.isEmpty(joinNonEmpty)) {
            return !TextUtils.isEmpty(format.label) ? format.label : fallback;
        }
        return joinNonEmpty;
    }

    public final String getRoleLabel(Format format) {
        String string;
        // Role bits add labels in a fixed order: 2 alternate, 4 supplementary, 8 commentary, and
        // then either bit of mask 1088 (64 or 1024) adds closed captions.
        if ((format.roleFlags & 2) != 0) {
            string = this.resources.getString(R.string.exo_track_role_alternate);
        } else {
            string = "";
        }
        if ((format.roleFlags & 4) != 0) {
            string = joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            string = joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_commentary));
        }
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_closed_captions)) : string;
    }

    public final String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            // Each part must be non-null because length() is called on it; empty parts are
            // skipped.
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    // Example: "English", "", "Commentary" gives exo_item_list formatted with
                    // "English" and "Commentary"; a further part would nest that result as the
                    // first argument.
                    joined = this.resources.getString(R.string.exo_item_list, joined, part);
                }
            }
        }
        return joined;
    }
}
