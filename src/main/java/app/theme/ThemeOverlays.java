/*
 * Builds a themed Context for a view from its XML attributes by wrapping it in a
 * ContextThemeWrapper for the overlay style, then layering extra styles and the view's theme on
 * top. The helpers resolve attributes to resource ids, with 0 meaning unset.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import app.compat.CompatAttrIds;
import app.res.AttrIds;

public abstract class ThemeOverlays {
    /**
     * Index 0 is the platform theme attribute and index 1 the compat one; getThemeResourceId reads
     * them by these positions.
     */
    private static final int[] themeAttrs;
    private static final int[] styleAttrs;
    static {
        themeAttrs = new int[] { android.R.attr.theme, CompatAttrIds.theme };
        styleAttrs = new int[] { AttrIds.themeOverlay };
    }

    private static int getThemeResourceId(
            Context context,
            AttributeSet attrs
    ) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int platformThemeRes = a.getResourceId(0, 0);
        int compatThemeRes = a.getResourceId(1, 0);
        a.recycle();
        // The platform id wins when both are set; with only the compat one set its id is returned,
        // and 0 when neither is.
        return platformThemeRes != 0 ? platformThemeRes : compatThemeRes;
    }

    private static int[] getResourceIds(
            Context context,
            AttributeSet attrs,
            int[] names,
            int defAttr,
            int defRes
    ) {
        int[] res = new int[names.length];
        // An empty name list skips obtainStyledAttributes and returns a zero-length array.
        if (names.length > 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, names, defAttr, defRes);
            for (int i = 0; i < names.length; i++) {
                res[i] = a.getResourceId(i, 0);
            }
            a.recycle();
        }
        return res;
    }

    private static int getStyleResourceId(
            Context context,
            AttributeSet attrs,
            int defAttr,
            int defRes
    ) {
        // styleAttrs has exactly one entry, so element 0 always exists.
        return getResourceIds(context, attrs, styleAttrs, defAttr, defRes)[0];
    }

    public static Context wrapContext(
            Context context,
            AttributeSet attrs,
            int defAttr,
            int defRes
    ) {
        return wrapContextWithStyles(context, attrs, defAttr, defRes, new int[0]);
    }

    // Wraps the context in the overlay style unless it is already wrapped with it,
    // then applies the extra styles and the view's own theme on top.
    public static Context wrapContextWithStyles(
            Context context,
            AttributeSet attrs,
            int defAttr,
            int defRes,
            int[] extraStyleAttrs
    ) {
        int styleId = getStyleResourceId(context, attrs, defAttr, defRes);
        boolean wrapped = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == styleId;
        // Without an overlay the original context comes back unchanged, and the extra styles and
        // theme are not applied either.
        if (styleId == 0 || wrapped) {
            return context;
        }
        Context newContext = new ContextThemeWrapper(context, styleId);
        int[] styleIds = getResourceIds(context, attrs, extraStyleAttrs, defAttr, defRes);
        for (int res : styleIds) {
            if (res != 0) {
                // applyStyle with force true lets each later style override earlier ones, so the
                // view's own theme, applied last, wins.
                newContext.getTheme().applyStyle(res, true);
            }
        }
        int themeResId = getThemeResourceId(context, attrs);
        if (themeResId != 0) {
            newContext.getTheme().applyStyle(themeResId, true);
        }
        return newContext;
    }
}
