package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceProfileTest {

    @Test
    public void blackBerryKeyOneGetsTheShortRefreshRate() {
        ShadowBuild.setBrand("blackberry");
        ShadowBuild.setModel("BBF100-6");
        assertEquals(100, DeviceProfile.INSTANCE.getRefreshRate());
    }

    @Test
    public void otherDevicesGetTheDefault() {
        ShadowBuild.setBrand("BlackBerry"); // brand is compared case-sensitively
        ShadowBuild.setModel("BBF100-6");
        assertEquals(300, DeviceProfile.INSTANCE.getRefreshRate());
        ShadowBuild.setBrand("blackberry");
        ShadowBuild.setModel("BBB100");
        assertEquals(300, DeviceProfile.INSTANCE.getRefreshRate());
        ShadowBuild.setModel(null);
        assertFalse(DeviceProfile.INSTANCE.isBlackBerry());
    }
}
