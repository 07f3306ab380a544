/*
 * Holds the app's remote configuration as Gson-mapped fields, each tied to a JSON key by
 * @SerializedName, plus a transient flag marking instances built in code. Most members are plain
 * accessors; the logic sits in two colour getters and two link getters. The colour getters read
 * the chat_msg_color map, parse one entry with Color.parseColor and fall back to
 * DefaultMessageColors.DEFAULT_COLOR on any missing or unparsable value. The link getters
 * substitute a fixed relative path when the value is empty and store it back, so reading them
 * changes the object.
 */
package com.zalbenex.live.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.zalbenex.live.message.DefaultMessageColors;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ConfigurationBean {

    /**
     * Transient, so Gson neither reads nor writes it; deserialized instances keep false unless
     * setManualCreated or the boolean constructor sets it.
     */
    private transient boolean manualCreated;

    /**
     * This field, imUrl and shareQrCode have getters but no setters, so only reflective
     * deserialization can fill them.
     */
    @SerializedName("xt_url")
    private String xtUrl;

    /** The address of the chat (IM) connection, ws:// or wss://. */
    @SerializedName("im_url")
    private String imUrl;

    @SerializedName("loadingCoverScreenUrl")
    private String loadingCoverScreenUrl;

    @SerializedName("loadingCoverScreenLink")
    private String loadingCoverScreenLink;

    /**
     * The Java name differs from the JSON key androidVersionMumber; the annotation string, not the
     * field name, decides which key fills it, so the field can be renamed without affecting
     * mapping while editing the string changes which key is read.
     */
    @SerializedName("androidVersionMumber")
    private String androidVersionNumber;

    @SerializedName("androidDownloadUrl")
    private String androidDownloadUrl;

    @SerializedName("androidDownloadText")
    private String androidDownloadText;

    /**
     * Int settings such as this one, chatMsgClose, chatSysInvite, report, news and channelUpdapp
     * read 0 when their key is absent.
     */
    @SerializedName("androidMandatoryUpdateSandbox")
    private int androidMandatoryUpdateSandbox;

    @SerializedName("startScreenUrl")
    private String startScreenUrl;

    @SerializedName("share_qr_code")
    private String shareQrCode;

    @SerializedName("chat_msg_close")
    private int chatMsgClose;

    @SerializedName("chat_sysinvite")
    private int chatSysInvite;

    @SerializedName("chat_system")
    private String chatSystem;

    @SerializedName("textLinkUrl")
    private String textLinkUrl;

    @SerializedName("videoStopAdvertisingImageUrl")
    private String videoStopAdvertisingImageUrl;

    @SerializedName("videoStopAdvertisingImageLink")
    private String videoStopAdvertisingImageLink;

    @SerializedName("h5_top_background")
    private String h5TopBackground;

    @SerializedName("share_domain")
    private String shareDomain;

    @SerializedName("site_referer")
    private String siteReferer;

    @SerializedName("CustomerService")
    private String customerService;

    @SerializedName("report")
    private int report;

    @SerializedName("news")
    private int news;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("user_agreement")
    private String userAgreement;

    @SerializedName("channel_updapp")
    private int channelUpdapp;

    @SerializedName("video_ad_bar_title")
    private String videoAdBarTitle;

    @SerializedName("video_ad_bar_content")
    private String videoAdBarContent;

    @SerializedName("register_way")
    private String registerWay;

    /**
     * No accessor exposes this map directly; only the two colour getters read it, by the keys
     * admin and levelN.
     */
    @SerializedName("chat_msg_color")
    private Map<String, String> chatMsgColor;

    /**
     * Null when the key is absent, since getCountryCode returns the field as stored.
     */
    @SerializedName("CountryCode")
    private List<CountryCodeBean> countryCode;

    /**
     * The no-arg constructor leaves manualCreated false, the same state every deserialized
     * instance has.
     */
    public ConfigurationBean() {

    }

    /**
     * 在运行时手动创建
     */
    public ConfigurationBean(boolean manuallyCreated) {
        this.manualCreated = manuallyCreated;
    }

    /**
     * True only for instances built with the boolean constructor passing true, or after
     * setManualCreated(true).
     */
    public boolean isManualCreated() {
        return manualCreated;
    }

    public void setManualCreated(boolean manualCreated) {
        this.manualCreated = manualCreated;
    }

    public String getImUrl() {
        return imUrl;
    }

    public String getXtUrl() {
        return xtUrl;
    }

    public String getLoadingCoverScreenUrl() {
        return loadingCoverScreenUrl;
    }

    public String getLoadingCoverScreenLink() {
        return loadingCoverScreenLink;
    }

    public String getAndroidVersionNumber() {
        return androidVersionNumber;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public String getAndroidDownloadText() {
        return androidDownloadText;
    }

    public int getAndroidMandatoryUpdateSandbox() {
        return androidMandatoryUpdateSandbox;
    }

    public String getStartScreenUrl() {
        return startScreenUrl;
    }

    public String getShareQrCode() {
        return shareQrCode;
    }

    public int getChatMsgClose() {
        return chatMsgClose;
    }

    public int getChatSysInvite() {
        return chatSysInvite;
    }

    public String getChatSystem() {
        return chatSystem;
    }

    public String getTextLinkUrl() {
        return textLinkUrl;
    }

    public String getVideoStopAdvertisingImageUrl() {
        return videoStopAdvertisingImageUrl;
    }

    public String getVideoStopAdvertisingImageLink() {
        return videoStopAdvertisingImageLink;
    }

    public String getH5TopBackground() {
        return h5TopBackground;
    }

    public String getShareDomain() {
        return shareDomain;
    }

    public String getSiteReferer() {
        return siteReferer;
    }

    public String getCustomerService() {
        return customerService;
    }

    public int getReport() {
        return report;
    }

    public int getNews() {
        return news;
    }

    public int getChannelUpdapp() {
        return channelUpdapp;
    }

    public String getVideoAdBarTitle() {
        return videoAdBarTitle;
    }

    public String getVideoAdBarContent() {
        return videoAdBarContent;
    }

    public String getRegisterWay() {
        return registerWay;
    }

    public void setLoadingCoverScreenUrl(String loadingCoverScreenUrl) {
        this.loadingCoverScreenUrl = loadingCoverScreenUrl;
    }

    public void setLoadingCoverScreenLink(String loadingCoverScreenLink) {
        this.loadingCoverScreenLink = loadingCoverScreenLink;
    }

    public void setAndroidVersionNumber(String androidVersionNumber) {
        this.androidVersionNumber = androidVersionNumber;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public void setAndroidDownloadText(String androidDownloadText) {
        this.androidDownloadText = androidDownloadText;
    }

    public void setAndroidMandatoryUpdateSandbox(int androidMandatoryUpdateSandbox) {
        this.androidMandatoryUpdateSandbox = androidMandatoryUpdateSandbox;
    }

    public void setStartScreenUrl(String startScreenUrl) {
        this.startScreenUrl = startScreenUrl;
    }

    public void setChatMsgClose(int chatMsgClose) {
        this.chatMsgClose = chatMsgClose;
    }

    public void setChatSysInvite(int chatSysInvite) {
        this.chatSysInvite = chatSysInvite;
    }

    public void setChatSystem(String chatSystem) {
        this.chatSystem = chatSystem;
    }

    public void setTextLinkUrl(String textLinkUrl) {
        this.textLinkUrl = textLinkUrl;
    }

    public void setVideoStopAdvertisingImageUrl(String videoStopAdvertisingImageUrl) {
        this.videoStopAdvertisingImageUrl = videoStopAdvertisingImageUrl;
    }

    public void setVideoStopAdvertisingImageLink(String videoStopAdvertisingImageLink) {
        this.videoStopAdvertisingImageLink = videoStopAdvertisingImageLink;
    }

    public void setH5TopBackground(String h5TopBackground) {
        this.h5TopBackground = h5TopBackground;
    }

    public void setShareDomain(String shareDomain) {
        this.shareDomain = shareDomain;
    }

    public void setSiteReferer(String siteReferer) {
        this.siteReferer = siteReferer;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public void setChannelUpdapp(int channelUpdapp) {
        this.channelUpdapp = channelUpdapp;
    }

    public void setVideoAdBarTitle(String videoAdBarTitle) {
        this.videoAdBarTitle = videoAdBarTitle;
    }

    public void setVideoAdBarContent(String videoAdBarContent) {
        this.videoAdBarContent = videoAdBarContent;
    }

    public void setRegisterWay(String registerWay) {
        this.registerWay = registerWay;
    }

    public List<CountryCodeBean> getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(List<CountryCodeBean> countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 消息颜色配置对象为空的情况跟字段没设置是一样的，均采用默认值
     */
    public int getChatMsgAssistantColor() {
        // Checking the map first avoids a NullPointerException on get when the response had no
        // chat_msg_color object.
        if (chatMsgColor == null) {
            return DefaultMessageColors.DEFAULT_COLOR;
        }

        // The assistant colour is stored under the key admin.
        String color = chatMsgColor.get("admin");
        if (TextUtils.isEmpty(color)) {
            return DefaultMessageColors.DEFAULT_COLOR;
        }

        // parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names; e.g. #FF0000 yields
        // 0xFFFF0000, while text like 12ab throws IllegalArgumentException, which is swallowed so
        // control reaches the default below.
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ignored) {
        }

        return DefaultMessageColors.DEFAULT_COLOR;
    }

    /**
     * 消息颜色配置对象为空的情况跟字段没设置是一样的，均采用默认值
     */
    public int getChatMsgLevelColor(int lv) {
        if (chatMsgColor == null) {
            return DefaultMessageColors.DEFAULT_COLOR;
        }

        // The key is built by string concatenation with no range check: lv 3 looks up level3, and
        // an unconfigured level such as 0 or -1 (level-1) simply misses and returns the default.
        String color = chatMsgColor.get("level" + lv);
        if (TextUtils.isEmpty(color)) {
            return DefaultMessageColors.DEFAULT_COLOR;
        }

        // Same parse-or-default handling as the assistant colour, so a malformed entry yields the
        // default instead of an exception.
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ignored) {
        }

        return DefaultMessageColors.DEFAULT_COLOR;
    }

    public String getPrivacyPolicy() {
        if (TextUtils.isEmpty(privacyPolicy)) {
            // Null and empty both trigger the fallback; the assignment stores the relative path
            // portal/page/index?id=2 in the field, so later calls return it without re-checking.
            return privacyPolicy = "portal/page/index?id=2";
        }
        return privacyPolicy;
    }

    public String getUserAgreement() {
        if (TextUtils.isEmpty(userAgreement)) {
            // Same store-on-read fallback as getPrivacyPolicy, with id=7 in the path.
            return userAgreement = "portal/page/index?id=7";
        }
        return userAgreement;
    }

    /**
     * Passing null or an empty string here makes the next getPrivacyPolicy call put the default
     * back.
     */
    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * Likewise, an empty value is replaced by the default on the next getUserAgreement call.
     */
    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
}
