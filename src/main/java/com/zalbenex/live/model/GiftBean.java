package com.zalbenex.live.model;

/**
 * One gift, as api/gift/getList ({@code ApiStores.getGiftList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class GiftBean {
}
