package com.zalbenex.live.model;

/**
 * The answer of a login, as api/user/newLogin ({@code ApiStores.loginUser}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class LoginUserInfo {
}
