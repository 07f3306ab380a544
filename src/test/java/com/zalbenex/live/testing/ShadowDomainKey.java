package com.zalbenex.live.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.smallnine.live.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import standin.api.AccountEndpoints;

/**
 * The app's raw/domain_public_key resource is empty in the tree (the real key is not part of it),
 * so CryptoUtils cannot encrypt and the phone numbers and passwords drop out of the requests. In
 * tests that resource reads as the API stand-in's own public key instead; every other resource
 * reads as usual.
 */
@Implements(Resources.class)
public class ShadowDomainKey extends ShadowResources {

    @RealObject
    private Resources real;

    @Implementation
    protected InputStream openRawResource(int id) {
        if (id == R.raw.domain_public_key) {
            return new ByteArrayInputStream(AccountEndpoints.publicKeyBase64().getBytes(StandardCharsets.US_ASCII));
        }
        return reflector(ResourcesReflector.class, real).openRawResource(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        InputStream openRawResource(int id);
    }
}
