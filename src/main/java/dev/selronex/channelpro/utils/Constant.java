/*
 * Holds app-wide constants; ScreenType chooses which earn mode a SubChannelFragment runs in.
 */
package dev.selronex.channelpro.utils;

/**
 * Shared constants.
 */
public final class Constant {
    /** Which earn screen a SubChannelFragment shows: subscribe to a channel, or like a video. */
    public enum ScreenType {
        SUBS_SCREEN,
        LIKE_SCREEN
    }
}
