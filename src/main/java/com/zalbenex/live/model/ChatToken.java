package com.zalbenex.live.model;

import t7.c_2;

public class ChatToken {

    @c_2("id")
    public String id;

    @c_2("token")
    public String token;

    @c_2("mqtt")
    public Mqtt mqtt;

    @c_2("version")
    public String version;

    public static class Mqtt {
        @c_2("clientId")
        public String clientId;

        @c_2("password")
        public String password;

        @c_2("username")
        public String username;

        /**
         * Being an int, a missing keepalive reads as 0 rather than null.
         */
        @c_2("keepalive")
        public int keepAlive;
    }
}
