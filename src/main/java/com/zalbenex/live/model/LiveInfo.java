/*
 * A flat set of public fields for one live room, each tagged twice, with JsonField and FieldName,
 * both naming the same key. No methods read or check these fields, so callers use them directly
 * and must write both tags with the same key when adding a field.
 */
package com.zalbenex.live.model;

import binding.FieldName;

import app.json.JsonField;

public class LiveInfo {

    @JsonField("id")   @FieldName(name = "id")
    public int id;
    @JsonField("uid") @FieldName(name = "uid")
    public int uid;
    @JsonField("title")    @FieldName(name = "title")
    public String title;
    @JsonField("addtime") @FieldName(name = "addtime")
    public int addtime;
    /**
     * Starttime is a long while addtime, closetime, updatetime and the other time fields are int,
     * so comparing them needs a widening step.
     */
    @JsonField("starttime") @FieldName(name = "starttime")
    public long starttime;
    @JsonField("closetime") @FieldName(name = "closetime")
    public int closetime;
    @JsonField("islive") @FieldName(name = "islive")
    public int islive;
    @JsonField("ishot") @FieldName(name = "ishot")
    public int ishot;
    @JsonField("ip_count") @FieldName(name = "ip_count")
    public int ipCount;
    @JsonField("thumb") @FieldName(name = "thumb")
    public String thumb;
    @JsonField("isrecommend") @FieldName(name = "isrecommend")
    public int isrecommend;
    @JsonField("stream_type") @FieldName(name = "stream_type")
    public int streamType;
    @JsonField("match_id") @FieldName(name = "match_id")
    public int matchId;
    @JsonField("priority") @FieldName(name = "priority")
    public int priority;
    @JsonField("deletetime") @FieldName(name = "deletetime")
    public int deletetime;
    @JsonField("updatetime") @FieldName(name = "updatetime")
    public int updatetime;
    @JsonField("clicktime") @FieldName(name = "clicktime")
    public int clicktime;
    @JsonField("type") @FieldName(name = "type")
    public int type;
    /**
     * Bulletin and marquee are typed Object, so readers must check the runtime type before using
     * them.
     */
    @JsonField("bulletin") @FieldName(name = "bulletin")
    public Object bulletin;
    @JsonField("marquee") @FieldName(name = "marquee")
    public Object marquee;
    @JsonField("pull") @FieldName(name = "pull")
    public String pull;
    @JsonField("pull_type") @FieldName(name = "pull_type")
    public int pullType;
    @JsonField("is_webrtc") @FieldName(name = "is_webrtc")
    public int isWebrtc;
    @JsonField("viewers") @FieldName(name = "viewers")
    public int viewers;
    /**
     * Held as a String rather than a number, unlike the other counts and times, so arithmetic on
     * it needs parsing first.
     */
    @JsonField("live_duration") @FieldName(name = "live_duration")
    public String liveDuration;
    @JsonField("is_home") @FieldName(name = "is_home")
    public int isHome;
    @JsonField("live_format") @FieldName(name = "live_format")
    public String liveFormat;
    @JsonField("stream") @FieldName(name = "stream")
    public String stream;
    /**
     * Kept as its own key next to userCount and viewers; nothing here combines vUserCount with
     * vUserMultiple or any other count.
     */
    @JsonField("v_user_count") @FieldName(name = "v_user_count")
    public int vUserCount;
    @JsonField("v_user_multiple") @FieldName(name = "v_user_multiple")
    public int vUserMultiple;
    @JsonField("hotvotes") @FieldName(name = "hotvotes")
    public int hotvotes;
    @JsonField("video_source_type") @FieldName(name = "video_source_type")
    public int videoSourceType;
    @JsonField("record_task_id") @FieldName(name = "record_task_id")
    public int recordTaskId;
    @JsonField("record_task_id_local") @FieldName(name = "record_task_id_local")
    public int recordTaskIdLocal;
    @JsonField("user_count") @FieldName(name = "user_count")
    public int userCount;
    @JsonField("vid") @FieldName(name = "vid")
    public String vid;

}
