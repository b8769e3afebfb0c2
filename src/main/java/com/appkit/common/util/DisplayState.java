package com.appkit.common.util;

/**
 * The current display mode (0: normal).
 */
public class DisplayState {
    public static int mode = 0;
}
