/*
 * Holds a link's display text and its target URL, filled from the JSON keys text_link and
 * text_link_url through JsonField, with plain getters and setters.
 */
package com.zalbenex.live.model.inroom;

import java.io.Serializable;

import app.json.JsonField;

/**
 * 直播间链接实体类
 */
public class InRoomLink implements Serializable {

    public String getTextLink() {
        return textLink;
    }

    public String getTextLinkUrl() {
        return textLinkUrl;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public void setTextLinkUrl(String textLinkUrl) {
        this.textLinkUrl = textLinkUrl;
    }

    @JsonField(value = "text_link")
    private String textLink;
    @JsonField(value = "text_link_url")
    private String textLinkUrl;
}
