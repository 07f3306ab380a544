package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a login, as api/user/newLogin ({@code ApiStores.loginUser}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use: the login screens read the user's profile and the
 * session token that comes with it.
 */
public class LoginUserInfo extends UserInfo {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
