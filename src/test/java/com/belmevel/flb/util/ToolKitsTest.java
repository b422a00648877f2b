package com.belmevel.flb.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone rule that the login screen checks before it asks for a code or logs in. */
@RunWith(RobolectricTestRunner.class)
public class ToolKitsTest {
    @Test
    public void acceptsOnlyElevenAsciiDigitsWithAMobilePrefix() {
        assertTrue(ToolKits.isPhoneNumber("13812345678"));
        assertTrue(ToolKits.isPhoneNumber("16612345678"));
        assertFalse(ToolKits.isPhoneNumber(""));
        assertFalse(ToolKits.isPhoneNumber("1381234567"));
        assertFalse(ToolKits.isPhoneNumber("138123456789"));
        assertFalse(ToolKits.isPhoneNumber("12812345678"));
        assertFalse(ToolKits.isPhoneNumber("16012345678"));
        assertFalse(ToolKits.isPhoneNumber("1381234567８"));
    }
}
