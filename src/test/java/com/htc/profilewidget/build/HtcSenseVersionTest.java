/*
 * Checks the Sense version constants and how HtcSenseVersion orders and compares versions. The
 * build reports 1.6, and versions order part by part from major to revision. Null gives false from
 * equality but is refused by ordering and compare.
 */
package com.htc.profilewidget.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class HtcSenseVersionTest {

    @Test
    public void thisBuildIsSense16BelowSense20() {
        assertEquals(HtcSenseFlags.SENSE_1_6, HtcSenseFlags.getSenseVersion());
        assertTrue(HtcSenseFlags.getSenseVersion().isLessThan(HtcSenseFlags.SENSE_2_0));
    }

    @Test
    public void versionsAreOrderedByMajorMinorBuildAndRevision() {
        assertTrue(HtcSenseFlags.SENSE_2_0.isGreaterThan(HtcSenseFlags.SENSE_1_6));
        // The 1.5 variants sort as 1.5, then 1.5 plus, then 1.5 plus plus, all below 1.6.
        assertTrue(HtcSenseFlags.SENSE_1_6.isGreaterThan(HtcSenseFlags.SENSE_1_5_PLUS_PLUS));
        assertTrue(HtcSenseFlags.SENSE_1_5_PLUS.isLessThan(HtcSenseFlags.SENSE_1_5_PLUS_PLUS));
        assertTrue(HtcSenseFlags.SENSE_1_5.isLessThan(HtcSenseFlags.SENSE_1_5_PLUS));
        // compare is called on a third version and takes two. A one-part 2 and 2.0 give 0, so
        // missing parts count as zero.
        assertTrue(new HtcSenseVersion(2, 0, 1).compare(HtcSenseFlags.SENSE_2_0, new HtcSenseVersion(2)) == 0);
        assertTrue(HtcSenseFlags.SENSE_1_6.isGreaterThanOrEqualTo(new HtcSenseVersion(1, 6)));
        assertTrue(HtcSenseFlags.SENSE_1_6.isLessThanOrEqualTo(new HtcSenseVersion(1, 6)));
        // Equal versions must also hash alike, or the set lookup of a fresh 1.6 would fail.
        assertTrue(new HashSet<HtcSenseVersion>(Arrays.asList(HtcSenseFlags.SENSE_1_6)).contains(new HtcSenseVersion(1, 6)));
        assertFalse(HtcSenseFlags.SENSE_1_6.isLessThanOrEqualTo(HtcSenseFlags.SENSE_1_5));
    }

    @Test
    public void nullIsRefusedExceptByEquality() {
        assertFalse(HtcSenseFlags.SENSE_1_6.isEqualTo(null));
        assertFalse(HtcSenseFlags.SENSE_1_6.equals(null));
        try {
            HtcSenseFlags.SENSE_1_6.isLessThan(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            HtcSenseFlags.SENSE_1_6.compare(null, HtcSenseFlags.SENSE_1_6);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
