package com.zalbenex.live.model;

/**
 * One default avatar, as api/user/avatarList ({@code ApiStores.getAvatarList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class AvatarBean {
}
