// Stands in for TransformersLayout's options and their builder, written from the app's calls.
package com.zaaach.transformerslayout;

import android.graphics.Color;

/**
 * How a TransformersLayout lays out its cells and draws its scroll bar; sizes are in pixels.
 */
public class TransformersOptions {
    int lines = 2;
    int spanCount = 5;
    boolean pagingMode;
    int scrollBarWidth = 120;
    int scrollBarHeight = 12;
    float scrollBarRadius = 6;
    int scrollBarTopMargin = 18;
    int scrollBarTrackColor = Color.parseColor("#F0F0F0");
    int scrollBarThumbColor = Color.parseColor("#FFC107");

    public static class Builder {
        private final TransformersOptions options = new TransformersOptions();

        /**
         * Rows per page.
         */
        public Builder lines(int lines) {
            options.lines = lines;
            return this;
        }

        /**
         * Columns per page.
         */
        public Builder spanCount(int spanCount) {
            options.spanCount = spanCount;
            return this;
        }

        /**
         * Scrolling comes to rest on whole pages only.
         */
        public Builder pagingMode(boolean pagingMode) {
            options.pagingMode = pagingMode;
            return this;
        }

        public Builder scrollBarWidth(int scrollBarWidth) {
            options.scrollBarWidth = scrollBarWidth;
            return this;
        }

        public Builder scrollBarHeight(int scrollBarHeight) {
            options.scrollBarHeight = scrollBarHeight;
            return this;
        }

        public Builder scrollBarRadius(float scrollBarRadius) {
            options.scrollBarRadius = scrollBarRadius;
            return this;
        }

        public Builder scrollBarTopMargin(int scrollBarTopMargin) {
            options.scrollBarTopMargin = scrollBarTopMargin;
            return this;
        }

        public Builder scrollBarThumbColor(int scrollBarThumbColor) {
            options.scrollBarThumbColor = scrollBarThumbColor;
            return this;
        }

        public TransformersOptions build() {
            return options;
        }
    }
}
