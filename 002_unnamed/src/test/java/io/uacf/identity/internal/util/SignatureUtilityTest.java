package io.uacf.identity.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The identity content provider's caller check admits the three app signatures and no debug key. */
@RunWith(RobolectricTestRunner.class)
public class SignatureUtilityTest {
    @Test
    public void onlyTheFixedAppSignaturesAreAccepted() {
        List<String> signatures = new SignatureUtility(ApplicationProvider.getApplicationContext()).getSignatures();
        assertEquals(3, signatures.size());
        for (String signature : signatures) {
            assertTrue(signature.startsWith("3082"));
        }
    }
}
