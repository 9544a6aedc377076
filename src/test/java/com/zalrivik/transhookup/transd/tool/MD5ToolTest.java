package com.zalrivik.transhookup.transd.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The password hash the app sends to the API and the chat server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MD5ToolTest {
    @Test
    public void hashKeepsLeadingZerosAndNullGivesEmpty() {
        // 0x01 and 0x0d bytes must print as two digits each
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Tool.getMD5_32("abc"));
        assertEquals("", MD5Tool.getMD5_32(null));
    }
}
