package com.zalbenex.live.model;

/**
 * One default avatar, as api/user/avatarList ({@code ApiStores.getAvatarList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class AvatarBean {
    /** The avatar's image URL; saving it through api/member/updateInfo makes it the user's avatar. */
    private String avatar;
    /** Set on the screen only: whether this avatar is the chosen one. */
    private boolean select;

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
