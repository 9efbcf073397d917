/*
 * On click, applies the option at a fixed index of an e_2 holder through d_2.b and then dismisses
 * B0.
 */
package app.ui;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.d_2.e_2 holder;
    /**
     * Index into holder.e of the option this listener applies; it is fixed at construction.
     */
    public final int index;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.e_2 holder = this.holder;
        int index = this.index;
        // Apply the option only when it differs from the selected one
        if (index != holder.f) {
            // Reached only when index differs from f, so picking the option already selected does
            // not call d_2.b.
            com.google.android.exoplayer2.ui.d_2.b(holder.this$0, holder.e[index]);
        }
        // Runs on every click, whether or not d_2.b was called.
        holder.this$0.B0.dismiss();
    }

    public TrackOptionClickListener(com.google.android.exoplayer2.ui.d_2.e_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }
}
