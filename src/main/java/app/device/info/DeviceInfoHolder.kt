package app.device.info

import android.os.Build

/**
 * Gives the brand and model of the device the app runs on.
 */
class DeviceInfoHolder private constructor() {

    class DeviceInfo(val brand: String?, val model: String?)

    val info: DeviceInfo
        get() = DeviceInfo(Build.BRAND, Build.MODEL)

    companion object {
        @JvmStatic
        val instance = DeviceInfoHolder()
    }
}
