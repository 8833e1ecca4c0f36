/*
 * Reads theme values from a Context once, at construction, and keeps them in final fields. These
 * are a boolean attribute, three integer attributes looked up through the same helper with 0 as
 * the last argument, and the display density.
 */
package app.theme;

import H.r0_2;

import R5.b_2;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeConfig {
    public static final int DEFAULT_ELEVATION = 5;

    public ThemeConfig(Context context) {
        int primaryAttr = 2130969025;
        int defaultColor = 0;
        int accentAttr = 2130969024;
        int spacingAttr = 2130968885;
        float density;

        TypedValue typedValue = b_2.a(context, 2130969026);
        boolean bool = false;
        // hasFlag is true only when the attribute resolves, has TypedValue type 18
        // (TYPE_INT_BOOLEAN) and has non-zero data; a missing attribute or any other type gives
        // false.
        if (typedValue != null && typedValue.type == 18) {
            int data = typedValue.data;
            if (data != 0) {
                bool = true;
            }
        }

        Context ctx = context;
        int spacing = r0_2.z(ctx, spacingAttr, defaultColor);
        int primary = r0_2.z(ctx, primaryAttr, defaultColor);
        // Density is the display scale factor, for example 2.0 on a 320 dpi screen.
        density = context.getResources().getDisplayMetrics().density;
        int accent = r0_2.z(ctx, accentAttr, defaultColor);

        this.hasFlag = bool;
        this.primaryColor = primary;
        this.accentColor = accent;
        this.spacing = spacing;
        this.density = density;
    }
    public final boolean hasFlag;
    public final int accentColor;
    public final int primaryColor;
    public final int spacing;
    public final float density;
}
