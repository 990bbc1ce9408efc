/*
 * Formats a byte count in binary units: bytesToHuman picks the largest of TB, GB, MB, KB and B
 * that the size reaches, and format divides by it, keeping up to two decimals.
 */
package com.fensavio.amxsreader.ui.bwad;

import java.text.DecimalFormat;

public class StringUtils {
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(long size) {
        long[] dividers = new long[]{T, G, M, K, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes give "0 B".
        if (size < 1) return "0 " + units[units.length - 1];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            // Dividers run from largest down, so the first match wins. For example, 1536 stops at
            // K and gives "1.5 KB", and 500 reaches 1 and gives "500 B". Because the last divider
            // is 1, any size of at least 1 matches.
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long size, long divider, String unit) {
        // "#.##" drops trailing zeros, so 1048576 / M = 1.0 prints "1". It uses the default
        // locale's decimal separator.
        double result = divider > 1 ? (double) size / divider : size;
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }
}
