package com.appkit.common.util;

/**
 * Which orientations an activity protects against change, and a pending change, if any.
 */
public class OrientationGuard {
    public static Object pending;

    public enum Protection {
        PROTECT_BOTH;

        public boolean active;
        public boolean portrait;
        public boolean landscape;
    }
}
