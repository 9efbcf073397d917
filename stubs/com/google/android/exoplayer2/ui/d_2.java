// Stand-in for the player control view's internal class that the handlers call as d_2 (a styled
// control view with a settings popup: playback speed, audio track, text track), with its nested
// adapters and row holder b_2, e_2, g_2, h_2, j_2. The nested classes are static and hold their
// view in this$0 / this$0$ fields.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;
import app.ui.ControlClickListener;
import app.ui.NavigationClickListener;
import app.ui.OptionClickListener;
import app.ui.PopupLayoutListener;
import app.ui.TrackOptionClickListener;
import app.ui.TrackSelectionClickListener;

import player.ControlledPlayer;

public class d_2 extends FrameLayout {
    // The player the view drives; null when none is attached.
    public ControlledPlayer O;
    // Settings list: row 0 playback speed, row 1 audio track.
    public final h_2 z0;
    public final e_2 A0;
    public final b_2 F0;
    private final j_2 textAdapter;
    // The settings popup; its content is settingsList.
    public final PopupWindow B0;
    // Margin in px between the popup and the view's edges.
    public final int D0;

    private final RecyclerView settingsList;
    private final Button settingsButton;
    private final Button subtitleButton;

    public d_2(Context context) {
        super(context);
        D0 = Math.round(4 * getResources().getDisplayMetrics().density);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        subtitleButton = new Button(context);
        subtitleButton.setText("Subtitles");
        subtitleButton.setOnClickListener(new NavigationClickListener(this, 0));
        buttons.addView(subtitleButton);
        settingsButton = new Button(context);
        settingsButton.setText("Settings");
        settingsButton.setOnClickListener(new ControlClickListener(this, 0));
        buttons.addView(settingsButton);
        addView(buttons, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        z0 = new h_2(this);
        A0 = new e_2(this);
        F0 = new b_2(this);
        textAdapter = new j_2(this);

        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsList.setBackgroundColor(0xCC000000);
        B0 = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addOnLayoutChangeListener(new PopupLayoutListener(this));
    }

    // Sizes the popup to its measured content, at most this view's size less D0 on each side.
    public void s() {
        View content = B0.getContentView();
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int maxWidth = getWidth() - 2 * D0;
        int maxHeight = getHeight() - 2 * D0;
        B0.setWidth(maxWidth > 0 ? Math.min(width, maxWidth) : width);
        B0.setHeight(maxHeight > 0 ? Math.min(height, maxHeight) : height);
    }

    // Shows adapter's list in the popup, at this view's right edge, above its bottom.
    public void f(RecyclerView.Adapter<?> adapter) {
        settingsList.setAdapter(adapter);
        s();
        B0.dismiss();
        B0.showAsDropDown(this, getWidth() - B0.getWidth() - D0, -B0.getHeight() - D0);
    }

    // The view's own button clicks: settings opens the settings list, subtitles the text tracks.
    public static void a(d_2 view, View clicked) {
        if (clicked == view.settingsButton) {
            view.f(view.z0);
        } else if (clicked == view.subtitleButton) {
            view.f(view.textAdapter);
        }
    }

    // Sets the player's speed and shows it as selected; does nothing without a player.
    public static void b(d_2 view, float speed) {
        ControlledPlayer player = view.O;
        if (player == null) {
            return;
        }
        player.setPlaybackSpeed(speed);
        float[] speeds = view.A0.e;
        int closest = 0;
        for (int i = 1; i < speeds.length; i++) {
            if (Math.abs(speeds[i] - speed) < Math.abs(speeds[closest] - speed)) {
                closest = i;
            }
        }
        view.A0.f = closest;
        view.z0.e[0] = speedLabel(speeds[closest]);
        view.z0.notifyItemChanged(0);
    }

    private static String speedLabel(float speed) {
        if (speed == 1f) {
            return "Normal";
        }
        return (speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)) + "x";
    }

    // A focusable one-line row for the popup lists.
    private static TextView newRow(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(Color.WHITE);
        row.setFocusable(true);
        row.setClickable(true);
        row.setBackgroundResource(android.R.drawable.list_selector_background);
        return row;
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(TextView row) {
            super(row);
        }
    }

    // A list of one row, labelled label, whose click goes to listener().
    abstract static class OneRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String label;

        OneRowAdapter(String label) {
            this.label = label;
        }

        abstract View.OnClickListener listener();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(newRow(parent));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(label);
            holder.itemView.setOnClickListener(listener());
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    // Audio track list: its one row, "Auto", clears the audio overrides.
    public static final class b_2 extends OneRowAdapter {
        public final d_2 this$0$;

        public b_2(d_2 view) {
            super("Auto");
            this.this$0$ = view;
        }

        @Override
        View.OnClickListener listener() {
            return new ActionClickListener(this, 0);
        }
    }

    // Playback speed list: e holds the speeds, f the index of the selected one.
    public static final class e_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final d_2 this$0;
        public float[] e = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int f = 3;

        public e_2(d_2 view) {
            this.this$0 = view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(newRow(parent));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText((position == f ? "\u2713 " : "") + speedLabel(e[position]));
            row.setOnClickListener(new TrackOptionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return e.length;
        }
    }

    // A settings list row; a click opens the list the row names.
    public static final class g_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0;

        public g_2(d_2 view, TextView row) {
            super(row);
            this.this$0 = view;
            row.setOnClickListener(new OptionClickListener(this, 0));
        }

        // The row's position in the settings adapter.
        public int e() {
            return getBindingAdapterPosition();
        }
    }

    // Settings list: each row shows its name over its current value, e.
    public static final class h_2 extends RecyclerView.Adapter<g_2> {
        private static final String[] NAMES = {"Playback speed", "Audio"};

        private final d_2 view;
        public final String[] e = {"Normal", "Auto"};

        public h_2(d_2 view) {
            this.view = view;
        }

        @Override
        public g_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new g_2(view, newRow(parent));
        }

        @Override
        public void onBindViewHolder(g_2 holder, int position) {
            ((TextView) holder.itemView).setText(NAMES[position] + "\n" + e[position]);
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }
    }

    // Text track list: its one row, "None", disables text tracks.
    public static final class j_2 extends OneRowAdapter {
        public final d_2 this$0$;

        public j_2(d_2 view) {
            super("None");
            this.this$0$ = view;
        }

        @Override
        View.OnClickListener listener() {
            return new TrackSelectionClickListener(this, 0);
        }
    }
}
