package com.zalbenex.live.ui.livedetail.model;

import android.os.Parcelable;

/**
 * 直播间标识接口
 */
public interface ILiveRoom extends Parcelable {
}
