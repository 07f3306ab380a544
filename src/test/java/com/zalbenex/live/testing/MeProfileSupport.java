package com.zalbenex.live.testing;

import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.ApiClient;

import app.core.SessionStore;
import standin.api.ApiServer;

/** Log-in and the stand-in's profile, shared by the tests of the "Me" screens. */
public final class MeProfileSupport {

    private MeProfileSupport() {
    }

    /**
     * Logs in as a user of the stand-in's seed data (10001 Alice, 10002 Bob), with no profile
     * cached yet.
     */
    public static void login(String uid) {
        SessionStore.clearLogin();
        SessionStore.saveLogin(uid, "token-" + uid, null);
    }

    /** The channel and the configuration the splash saves for it (it decides the main screen's tabs). */
    public static void useChannel(String channel) {
        SessionStore.setChannelCodeInMemory(channel);
        SessionStore.setConfig(ApiClient.getApiStores().getHotConfiguration(channel).blockingFirst().getData());
    }

    /** The profile the stand-in now holds for the user. */
    public static JsonObject serverProfile(ApiServer server, String uid) {
        return server.state().read(root -> {
            for (com.google.gson.JsonElement person : root.getAsJsonObject("meLists").getAsJsonArray("people")) {
                if (uid.equals(person.getAsJsonObject().get("id").getAsString())) {
                    return person.getAsJsonObject().deepCopy();
                }
            }
            return null;
        });
    }
}
