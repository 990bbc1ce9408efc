/*
 * Pins the text StringUtils.bytesToHuman makes: 1536 bytes read as 1.5 KB, and whole values such
 * as 0 or 1048576 show no decimal.
 */
package com.fensavio.amxsreader.ui.bwad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void bytesToHumanUsesTheLargestFittingUnit() {
        assertEquals("0 B", StringUtils.bytesToHuman(0));
        assertEquals("1.5 KB", StringUtils.bytesToHuman(1536));
        assertEquals("1 MB", StringUtils.bytesToHuman(1048576));
    }
}
