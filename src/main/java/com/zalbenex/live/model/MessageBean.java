package com.zalbenex.live.model;

/**
 * One push message, as api/push/getList ({@code ApiStores.getPushMessages}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class MessageBean {
}
