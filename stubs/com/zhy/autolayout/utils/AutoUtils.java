// Stand-in for the AutoLayout library: only the members this app calls.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rescales fixed sizes written for the manifest's "design_width" (px) to the screen width.
 * Each view is scaled once.
 */
public class AutoUtils {
    private static final Map<View, Boolean> SCALED = new WeakHashMap<>();

    public static void autoSize(View view) {
        if (SCALED.containsKey(view)) {
            return;
        }
        Context context = view.getContext();
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        int designWidth = metaData == null ? 0 : metaData.getInt("design_width");
        if (designWidth <= 0) {
            return;
        }
        scale(view, (float) context.getResources().getDisplayMetrics().widthPixels / designWidth);
    }

    private static void scale(View view, float factor) {
        if (SCALED.put(view, Boolean.TRUE) != null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * factor);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * factor);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * factor), Math.round(mlp.topMargin * factor),
                        Math.round(mlp.rightMargin * factor), Math.round(mlp.bottomMargin * factor));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * factor), Math.round(view.getPaddingTop() * factor),
                Math.round(view.getPaddingRight() * factor), Math.round(view.getPaddingBottom() * factor));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        }
        // Children are scaled here too, each of them once because of SCALED, whereas the library's
        // autoSize adjusts only the view it is given.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), factor);
            }
        }
    }
}
