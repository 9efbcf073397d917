// Stand-in for the library holder of the device's SDK level that TrackNameFormatter and
// ActionClickListener read as TvBinding.sdkLevel.
package util;

import android.os.Build;

public final class TvBinding {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private TvBinding() {
    }
}
