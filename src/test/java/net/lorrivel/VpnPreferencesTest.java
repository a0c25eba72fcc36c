/*
 * Checks VpnPreferences' stored connect time and its default values. isConnectionExpired is true
 * when no time is stored, when the stored time is 0, and when it is the empty string, and false
 * once a nonzero time string is stored.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VpnPreferencesTest {

    @Test
    public void aConnectionIsExpiredOnlyWithoutAStoredTime() {
        VpnPreferences preferences = VpnPreferences.getInstance();
        assertTrue(preferences.isConnectionExpired());
        preferences.setConnectTime("1700000000000");
        assertFalse(preferences.isConnectionExpired());
        preferences.setConnectTime("0");
        assertTrue(preferences.isConnectionExpired());
        preferences.setConnectTime("");
        assertTrue(preferences.isConnectionExpired());
    }

    @Test
    public void theDefaultsAreWhatTheMainScreenParses() {
        VpnPreferences preferences = VpnPreferences.getInstance();
        assertEquals(0L, Long.parseLong(preferences.getConnectTime()));
        assertEquals(0L, Long.parseLong(preferences.getLastPromptTime()));
        assertEquals("", preferences.getPurchaseConfig());
        assertEquals(0, preferences.getVipStatus());
        assertTrue(preferences.isProBadgeVisible());
        assertFalse(preferences.hasRated());
        assertFalse(preferences.isLaunched());
    }
}
