/*
 * Holds one game or activity record with the list of awards it offers, as plain fields with
 * getters and setters and no logic of its own. The outer bean keeps its Award list by reference:
 * setAward stores the list passed in and getAward hands back that same list, so a change made
 * through either side is seen by the other. No field is annotated, so under Gson each JSON key has
 * to be spelled exactly like its snake_case field.
 */
package com.zalbenex.live.model;

import java.util.List;

public class GameInfoBean {

    private int id;
    private String description;
    /**
     * Start and close times stay as the raw strings received; nothing here parses them or checks
     * that the start comes before the close.
     */
    private String start_time;
    private String close_time;
    private String img_address;
    /**
     * An int field that is never set, or whose key is missing, stays 0.
     */
    private int level_limit;
    private String channel_limit;
    private String name;
    /**
     * Null until setAward is called or the key is present, so callers must check it before
     * iterating.
     */
    private List<Award> award;

    public List<Award> getAward() {
        return award;
    }

    public String getChannel_limit() {
        return channel_limit;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImg_address() {
        return img_address;
    }

    public int getLevel_limit() {
        return level_limit;
    }

    public String getName() {
        return name;
    }


    public String getStart_time() {
        return start_time;
    }

    public void setAward(List<Award> award) {
        this.award = award;
    }

    public void setChannel_limit(String channel_limit) {
        this.channel_limit = channel_limit;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_address(String img_address) {
        this.img_address = img_address;
    }

    public void setLevel_limit(int level_limit) {
        this.level_limit = level_limit;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Static nested, so an Award can exist without an outer GameInfoBean; act_id is a plain number
     * and nothing here checks it against the outer id.
     */
    public static class Award {

        private int award_id;
        private String award_desc;
        private String award_img;
        private int remain_qty;
        /**
         * remain_qty, win_rate and win_qty are plain ints with no range checks, and this code
         * fixes no unit for win_rate.
         */
        private int win_rate;
        private int win_qty;
        private int act_id;

        public int getAct_id() {
            return act_id;
        }

        public String getAward_desc() {
            return award_desc;
        }

        public int getAward_id() {
            return award_id;
        }

        public String getAward_img() {
            return award_img;
        }

        public int getRemain_qty() {
            return remain_qty;
        }

        public int getWin_qty() {
            return win_qty;
        }

        public int getWin_rate() {
            return win_rate;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setAward_desc(String award_desc) {
            this.award_desc = award_desc;
        }

        public void setAward_id(int award_id) {
            this.award_id = award_id;
        }

        public void setAward_img(String award_img) {
            this.award_img = award_img;
        }

        public void setRemain_qty(int remain_qty) {
            this.remain_qty = remain_qty;
        }

        public void setWin_qty(int win_qty) {
            this.win_qty = win_qty;
        }

        public void setWin_rate(int win_rate) {
            this.win_rate = win_rate;
        }
    }
}
