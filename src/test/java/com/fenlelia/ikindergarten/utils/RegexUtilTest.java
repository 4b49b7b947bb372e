package com.fenlelia.ikindergarten.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-number rule that login and register check before a request goes out. */
@RunWith(RobolectricTestRunner.class)
public class RegexUtilTest {

    @Test
    public void cellphoneIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtil.isCellphone("13800138000"));
        assertFalse(RegexUtil.isCellphone("23800138000"));
        assertFalse(RegexUtil.isCellphone("1380013800"));
        assertFalse(RegexUtil.isCellphone(""));
    }
}
