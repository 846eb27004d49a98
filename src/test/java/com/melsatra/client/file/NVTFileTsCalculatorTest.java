package com.melsatra.client.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Frame timestamps of a recording: pts mapped onto wall-clock time, and when a file is split. */
public class NVTFileTsCalculatorTest {

    @Test
    public void ptsMapOntoTheStartTimeAndNeverGoBack() {
        NVTFileTsCalculator calculator = new NVTFileTsCalculator(10_000L);
        assertEquals(10_000L, calculator.ptsToTimestamp(500L));
        calculator.updatePtsAndTs(500L, 10_000L);
        assertEquals(10_100L, calculator.ptsToTimestamp(600L));
        calculator.updatePtsAndTs(600L, 10_100L);
        // a repeated pts is pushed one frame on, a pts that falls back is pushed past the last one
        assertEquals(10_166L, calculator.ptsToTimestamp(600L));
        calculator.updatePtsAndTs(600L, 10_166L);
        assertEquals(10_166L + 66L, calculator.ptsToTimestamp(550L));
    }

    @Test
    public void aGapOfASecondSplitsTheFile() {
        NVTFileTsCalculator calculator = new NVTFileTsCalculator(0L);
        calculator.updatePtsAndTs(0L, 5_000L);
        assertFalse(calculator.isTimeToSplit(5_999L));
        assertTrue(calculator.isTimeToSplit(6_000L));
        assertTrue(calculator.isTimeToSplit(4_000L));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNegativePtsIsRefused() {
        NVTFileTsCalculator calculator = new NVTFileTsCalculator(0L);
        calculator.ptsToTimestamp(0L);
        calculator.ptsToTimestamp(-1L);
    }
}
