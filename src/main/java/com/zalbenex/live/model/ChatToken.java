/*
 * Gson-mapped chat credentials: an id, token and version plus a nested Mqtt block carrying client
 * id, username, password and keep-alive, all as public fields.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

public class ChatToken {

    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;

    @SerializedName("mqtt")
    public Mqtt mqtt;

    @SerializedName("version")
    public String version;

    public static class Mqtt {
        @SerializedName("clientId")
        public String clientId;

        @SerializedName("password")
        public String password;

        @SerializedName("username")
        public String username;

        /**
         * Bound to the lowercase key keepalive, and 0 if that key is absent.
         */
        @SerializedName("keepalive")
        public int keepAlive;
    }
}
