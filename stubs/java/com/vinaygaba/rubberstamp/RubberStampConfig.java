// Stand-in for RubberStamp's com.vinaygaba.rubberstamp.RubberStampConfig (no registry serves
// RubberStamp).
package com.vinaygaba.rubberstamp;

import android.graphics.Bitmap;
import android.graphics.Color;

/** One stamp: a picture or a text, where it goes on the base picture, and how a text looks. */
public class RubberStampConfig {
    final Bitmap base;
    final Bitmap stampBitmap;
    final String stampText;
    final RubberStampPosition position;
    final int xMargin;
    final int yMargin;
    final int textColor;
    final int textBackgroundColor;
    final int textSize;
    final String textFont;

    private RubberStampConfig(RubberStampConfigBuilder b) {
        base = b.base;
        stampBitmap = b.stampBitmap;
        stampText = b.stampText;
        position = b.position;
        xMargin = b.xMargin;
        yMargin = b.yMargin;
        textColor = b.textColor;
        textBackgroundColor = b.textBackgroundColor;
        textSize = b.textSize;
        textFont = b.textFont;
    }

    public static class RubberStampConfigBuilder {
        private Bitmap base;
        private Bitmap stampBitmap;
        private String stampText;
        private RubberStampPosition position = RubberStampPosition.TOP_LEFT;
        private int xMargin;
        private int yMargin;
        private int textColor = Color.BLACK;
        private int textBackgroundColor = Color.TRANSPARENT;
        private int textSize = 40;
        private String textFont;

        public RubberStampConfigBuilder base(Bitmap base) {
            this.base = base;
            return this;
        }

        public RubberStampConfigBuilder rubberStamp(Bitmap stamp) {
            this.stampBitmap = stamp;
            this.stampText = null;
            return this;
        }

        public RubberStampConfigBuilder rubberStamp(String stamp) {
            this.stampText = stamp;
            this.stampBitmap = null;
            return this;
        }

        public RubberStampConfigBuilder rubberStampPosition(RubberStampPosition position) {
            this.position = position;
            return this;
        }

        /** Moves the stamp right by xMargin and down by yMargin pixels (negative: left, up). */
        public RubberStampConfigBuilder margin(int xMargin, int yMargin) {
            this.xMargin = xMargin;
            this.yMargin = yMargin;
            return this;
        }

        public RubberStampConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public RubberStampConfigBuilder textBackgroundColor(int color) {
            this.textBackgroundColor = color;
            return this;
        }

        /** Text size in pixels. */
        public RubberStampConfigBuilder textSize(int size) {
            this.textSize = size;
            return this;
        }

        /** Path of a font file in the app's assets. */
        public RubberStampConfigBuilder textFont(String fontPath) {
            this.textFont = fontPath;
            return this;
        }

        public RubberStampConfig build() {
            return new RubberStampConfig(this);
        }
    }
}
