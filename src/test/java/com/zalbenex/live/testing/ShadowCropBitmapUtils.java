package com.zalbenex.live.testing;

import com.canhub.cropper.BitmapUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The cropper sizes what it loads by the largest texture EGL reports. Robolectric has no EGL, and
 * its EGL classes (javax.microedition.khronos.egl) load outside the sandbox, so they can't be
 * shadowed: EGLContext.getEGL() throws UnsatisfiedLinkError. This shadow (registered in
 * robolectric.properties) answers the size the cropper itself falls back to when EGL fails.
 */
@Implements(BitmapUtils.class)
public class ShadowCropBitmapUtils {

    @Implementation
    protected int getMaxTextureSize() {
        return 2048;
    }
}
