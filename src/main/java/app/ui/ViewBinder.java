/*
 * Holds no state: both constructors ignore their arguments and do nothing.
 */
package app.ui;

import android.view.View;

public final class ViewBinder {

    @Deprecated
    public ViewBinder(View rootView, int bindingId, String missingId) {
    }

    @Deprecated
    public ViewBinder(View rootView, int bindingId) {
    }
}
