/*
 * Draws random booleans, bytes and numbers in half-open ranges from one shared java.util.Random.
 * When both bounds are equal, the start is returned without a draw.
 */
package com.melsatra.client.utils

import java.util.Random

object RandomUtils {
    private val RANDOM = Random()

    fun nextBoolean():Boolean {
        return RANDOM.nextBoolean()
    }

    fun nextBytes(count:Int):ByteArray {
        val buf = ByteArray(count)
        RANDOM.nextBytes(buf)
        return buf
    }

    @JvmOverloads
    fun nextInt(startInclusive:Int = 0, endExclusive:Int = Int.MAX_VALUE):Int {
        return if (startInclusive == endExclusive) {
            startInclusive
        } else {
            // For nextInt(5, 10) this is 5 plus a draw from [0, 5), giving 5 to 9. An end below
            // the start makes Random.nextInt throw.
            startInclusive + RANDOM.nextInt(endExclusive - startInclusive)
        }
    }

    fun nextLong(startInclusive:Long, endExclusive:Long):Long {
        return if(startInclusive == endExclusive) {
            startInclusive
        } else {
            startInclusive + nextLong(endExclusive - startInclusive)
        }
    }

    fun nextLong():Long {
        // The result lies in [0, Long.MAX_VALUE), so Long.MAX_VALUE itself is never returned.
        return nextLong(Long.MAX_VALUE)
    }

    // Uniform value in [0, n), rejecting draws that would bias the modulo
    private fun nextLong(n:Long):Long {
        var bits: Long
        var `val`: Long
        do {
            // Shifting clears the sign bit, so bits lies in [0, 2^63).
            bits = RANDOM.nextLong() ushr 1
            // The loop test overflows below zero only when the block of n values starting at bits
            // - val runs past 2^63. That partial block would favour small results, so its draws
            // are rejected.
            `val` = bits % n
        } while (bits - `val` + (n - 1) < 0L)
        return `val`
    }

    @JvmOverloads
    fun nextDouble(startInclusive:Double = 0.0, endExclusive:Double = Double.MAX_VALUE):Double {
        return if (startInclusive == endExclusive) {
            startInclusive
        } else {
            startInclusive + ((endExclusive - startInclusive) * RANDOM.nextDouble())
        }
    }

    @JvmOverloads
    fun nextFloat(startInclusive:Float = 0.0f, endExclusive:Float = Float.MAX_VALUE):Float {
        return if (startInclusive == endExclusive) {
            startInclusive
        } else {
            startInclusive + ((endExclusive - startInclusive) * RANDOM.nextFloat())
        }
    }
}
