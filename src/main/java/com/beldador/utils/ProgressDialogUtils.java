/*
 * Keeps one static ProgressDialog. Show cancels any earlier dialog and then builds a new one on
 * the activity in front. Cancel dismisses the dialog if it is showing and drops the reference.
 */
package com.beldador.utils;

import android.app.ProgressDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * One loading dialog at a time, shown over the activity in front.
 */
public class ProgressDialogUtils {
    /**
     * Static, so it outlives any one activity. Cancel sets it to null so that no finished activity
     * stays referenced.
     */
    private static ProgressDialog dialog;

    public static void Show() {
        Cancel();
        dialog = new ProgressDialog(ActivityUtils.getTopActivity());
        dialog.setMessage("加载中...");
        // Taps outside do not close it. Back still can, because the dialog keeps its default
        // cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void Cancel() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
