package com.melsatra.client.utils;

import java.util.Locale;

/**
 * Sizes in bytes as text for a person.
 */
public enum SizeConverter {
    /**
     * Steps of 1024 (B, KB, MB, GB, TB) with at most two decimals and no trailing zeros, e.g.
     * 1536 gives "1.5 KB" and 0 gives "0 B".
     */
    KBTrim {
        @Override
        public String convert(long size) {
            final String[] units = {"B", "KB", "MB", "GB", "TB"};
            double value = size;
            int unit = 0;
            // Scaling stops at TB, so 2048 TB stays "2048 TB". Math.abs lets negative sizes scale
            // too, so -1536 gives "-1.5 KB".
            while (Math.abs(value) >= 1024 && unit < units.length - 1) {
                value /= 1024;
                unit++;
            }
            String number = String.format(Locale.ENGLISH, "%.2f", value);
            // Trailing zeros go first, then a bare dot: "1.50" becomes "1.5" and "2.00" becomes
            // "2". Locale.ENGLISH keeps the decimal mark a dot, which this pattern needs.
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
            return number + " " + units[unit];
        }
    };

    public abstract String convert(long size);
}
