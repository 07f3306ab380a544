/*
 * Returns a refresh rate of 100 for devices whose brand is exactly "blackberry" and whose
 * lowercased model contains "bbf100", and 300 for all others.
 */
package app.device

import app.device.info.DeviceInfoHolder
import java.util.Locale

object DeviceProfile {
    fun getRefreshRate(): Int {
        return if (isBlackBerry()) 100 else 300
    }

    fun isBlackBerry(): Boolean {
        val deviceInfo = DeviceInfoHolder.instance.info
        return deviceInfo.brand == "blackberry" && deviceInfo.model?.lowercase(Locale.ROOT)?.contains("bbf100") == true
    }
}
