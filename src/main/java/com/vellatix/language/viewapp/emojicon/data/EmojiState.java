package com.vellatix.language.viewapp.emojicon.data;

/**
 * The keyboard theme (0 to 13) that the emoji panel is coloured for.
 */
public final class EmojiState {
    public static int style = 0;

    private EmojiState() {
    }
}
