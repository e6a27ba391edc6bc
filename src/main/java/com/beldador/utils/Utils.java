package com.beldador.utils;

import android.os.SystemClock;

import java.util.Collection;

/**
 * Small shared checks used by the screens.
 */
public class Utils {
    /**
     * Taps closer together than this to the last accepted one are refused.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static boolean clicked = false;
    private static long lastClickTime;

    public static boolean isCollectionEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * True when the caller may go ahead: the first call, or any call made at least
     * MIN_CLICK_DELAY_TIME after the last call that returned true.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (clicked && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        clicked = true;
        lastClickTime = now;
        return true;
    }
}
