// Stand-in for GsonFactory (com.hjq.gson.factory), which no registry here serves.
package com.hjq.gson.factory;

import com.google.gson.Gson;

/** Hands out one shared Gson. */
public final class GsonFactory {

    private static volatile Gson singletonGson;

    private GsonFactory() {
    }

    /** Replaces the shared Gson, e.g. with one configured by the app. */
    public static void setSingletonGson(Gson gson) {
        singletonGson = gson;
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new Gson();
                }
            }
        }
        return singletonGson;
    }
}
