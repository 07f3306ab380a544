package com.zalbenex.live.model;

/**
 * One comment shown as barrage over the full-screen player: its text, its kind and the line it
 * asks for.
 */
public class BarrageDataBean {
    private final String content;
    private final int type;
    private final int line;

    public BarrageDataBean(String content, int type, int line) {
        this.content = content;
        this.type = type;
        this.line = line;
    }

    public String getContent() {
        return content;
    }
}
