package com.zalbenex.live.glide.okhttp;

import java.io.Serializable;
import java.util.Objects;

import app.imageload.ImageSource;

/**
 * An encrypted ".bnc" image: where to download it and the key it is cached (and decrypted) under.
 * Two BNCObjects with the same path and key are the same image to Glide.
 */
public class BNCObject implements ImageSource, Serializable {
    private final String imagePath;
    private final String objectKey;

    public BNCObject(String imagePath, String objectKey) {
        this.imagePath = imagePath;
        this.objectKey = objectKey;
    }

    @Override
    public String imagePath() {
        return imagePath;
    }

    @Override
    public String objectKey() {
        return objectKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BNCObject)) return false;
        BNCObject that = (BNCObject) o;
        return Objects.equals(imagePath, that.imagePath) && Objects.equals(objectKey, that.objectKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imagePath, objectKey);
    }

    @Override
    public String toString() {
        return "BNCObject{" + imagePath + ", " + objectKey + "}";
    }
}
