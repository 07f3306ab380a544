package com.zalbenex.live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * One match channel (a competition or hot channel) of the channel lists, as api/hot_match/initial_list
 * answers it. type 0 is football, 1 basketball; selected 1 marks a fixed channel. itemType is the row
 * kind of the channel manager (1 title, 3 a selected cell, 4 another cell); it is saved with the lists.
 */
public class Channel implements MultiItemEntity, Serializable {
    public int sourceid;
    public int type;
    public String short_name_zh;
    public int selected;
    public int itemType;

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /** The same competition of the same sport, whichever list or saved copy it comes from. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Channel)) {
            return false;
        }
        Channel other = (Channel) o;
        return sourceid == other.sourceid && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceid, type);
    }
}
