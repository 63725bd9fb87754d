/*
 * Checks AspectRatio's factory: 1920:1080 reduces by their common divisor 120 to 16:9, and equal
 * ratios come back as the same instance. It also checks matching, inversion and ordering.
 */
package io.uacf.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.FrameSize;

/** Camera ratios are kept reduced and shared, so frame sizes can be matched against them. */
public class AspectRatioTest {
    @Test
    public void ratiosAreReducedSharedAndMatchedAgainstFrames() {
        AspectRatio wide = AspectRatio.Companion.of(1920, 1080);
        assertSame(AspectRatio.Companion.of(16, 9), wide);
        assertEquals("16:9", wide.toString());
        // 1280x720 reduces to 16:9 as well, while 640x480 is 4:3.
        assertTrue(wide.matchesRatio(new FrameSize(1280, 720)));
        assertFalse(wide.matchesRatio(new FrameSize(640, 480)));
        assertSame(AspectRatio.Companion.of(9, 16), wide.inverse());
        // 4:3 sorts before 16:9, in line with their values of about 1.33 and 1.78.
        assertTrue(AspectRatio.Companion.of(4, 3).compareTo(wide) < 0);
    }
}
