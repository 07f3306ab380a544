/*
 * Wraps the MatchDataFollowBean list under the attention key; getAttention returns the stored
 * list.
 */
package com.zalbenex.live.model;

import java.util.List;

import app.json.JsonField;

// 服务器默认关注的数据
public class MatchDefaultAttention {
    @JsonField("attention")
    private List<MatchDataFollowBean> attention;

    public List<MatchDataFollowBean> getAttention() {
        return attention;
    }

    public void setAttention(List<MatchDataFollowBean> attention) {
        this.attention = attention;
    }
}
