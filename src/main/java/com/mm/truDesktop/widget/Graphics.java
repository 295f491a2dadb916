package com.mm.truDesktop.widget;

/**
 * Sizes used by the toolbar widgets.
 */
public class Graphics {

    /** A width and height in dp. */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int w, int h) {
            width = w;
            height = h;
        }
    }
}
