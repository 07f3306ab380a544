package com.zalbenex.live.model;

/**
 * One emoji group, as api/emoji/getList ({@code ApiStores.getEmojiList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class EmojiModel {
}
