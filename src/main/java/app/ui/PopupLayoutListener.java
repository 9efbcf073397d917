/*
 * Keeps B0 of a d_2 view in place, recomputing its offsets when the view's size changes while B0
 * is showing.
 */
package app.ui;

import android.view.View;

import java.util.Objects;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final com.google.android.exoplayer2.ui.d_2 controlView;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.google.android.exoplayer2.ui.d_2 controlView = this.controlView;
        Objects.requireNonNull(controlView);
        // Reposition the shown popup only when the view size changed
        if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) || !controlView.B0.isShowing()) {
            return;
        }
        controlView.s();
        // Aligns B0 to the right edge of the view, inset by D0; example: view width 1080, B0 width
        // 400 and D0 24 give x 656.
        int x0 = (controlView.getWidth() - controlView.B0.getWidth()) - controlView.D0;
        // A negative offset lifts B0 above the anchor; example: B0 height 300 with D0 24 gives
        // -324. The -1 sizes passed to update keep B0's current width and height.
        int height = (-controlView.B0.getHeight()) - controlView.D0;
        controlView.B0.update(view, x0, height, -1, -1);
    }

    public PopupLayoutListener(com.google.android.exoplayer2.ui.d_2 controlView) {
        this.controlView = controlView;
    }
}
