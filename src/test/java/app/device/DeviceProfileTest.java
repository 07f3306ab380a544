/*
 * Checks that DeviceProfile.getRefreshRate gives 100 only for brand "blackberry" with model
 * "BBF100-6", and 300 otherwise. The Build fields are set through ShadowBuild.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceProfileTest {

    @Test
    public void onlyTheBlackBerryKeyOneGetsTheShortRefreshRate() {
        assertEquals(100, rate("blackberry", "BBF100-6"));
        assertEquals(300, rate("BlackBerry", "BBF100-6")); // brand is compared case-sensitively
        assertEquals(300, rate("blackberry", "BBB100"));
        // A null model must not throw and gets the default rate.
        assertEquals(300, rate("blackberry", null));
    }

    /**
     * The singleton is read again after each change, so the test relies on getRefreshRate looking
     * at Build on every call.
     */
    private static int rate(String brand, String model) {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        return DeviceProfile.INSTANCE.getRefreshRate();
    }
}
