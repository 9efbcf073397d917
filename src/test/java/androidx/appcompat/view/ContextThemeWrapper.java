package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Test-only: Glide's drawable decoder names AppCompat's ContextThemeWrapper, and the JVM's verifier
 * (unlike Android's) needs the class to exist. With AppCompat itself absent, Glide goes on without it.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
    }
}
