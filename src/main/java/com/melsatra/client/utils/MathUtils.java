package com.melsatra.client.utils;

import java.util.Arrays;
import java.util.Random;

/**
 * Small numeric helpers: max/min overloads, clamping, inclusive range tests and random numbers.
 */
public class MathUtils {
    private static final MathUtils INSTANCE = new MathUtils();
    private static final Random RANDOM = new Random();

    private MathUtils() {}

    public static MathUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Hash of the given values, equal for equal values in the same order.
     */
    public int computeHashCode(Object... values) {
        // Null elements are allowed and hash as 0.
        return Arrays.hashCode(values);
    }

    public static int max(int a, int b) { return Math.max(a, b); }
    public static long max(long a, long b) { return Math.max(a, b); }
    public static float max(float a, float b) { return Math.max(a, b); }
    public static double max(double a, double b) { return Math.max(a, b); }

    public static int min(int a, int b) { return Math.min(a, b); }
    public static long min(long a, long b) { return Math.min(a, b); }
    public static float min(float a, float b) { return Math.min(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }

    /**
     * Clamps value into [min, max]; when max is below min, max wins.
     */
    public static float getBetween(float value, float min, float max) {
        // For example, getBetween(5, 0, 3) gives 3 and getBetween(-1, 0, 3) gives 0.
        return Math.min(Math.max(value, min), max);
    }

    public static int getBetween(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static long getBetween(long value, long min, long max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Inclusive at both ends.
     */
    public static boolean isBetween(long value, long start, long end) {
        return value >= start && value <= end;
    }

    /**
     * A random number in [min, max], both ends inclusive.
     */
    public static int random(int min, int max) {
        // This also covers max below min, which gives min instead of throwing.
        if (max <= min) {
            return min;
        }
        // nextInt's bound is exclusive, hence the +1: random(1, 6) draws 0..5 and gives 1..6. The
        // span max - min + 1 must be a positive int, as nextInt rejects other bounds.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
