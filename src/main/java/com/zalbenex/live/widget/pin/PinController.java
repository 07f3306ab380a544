package com.zalbenex.live.widget.pin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zalbenex.live.model.inroom.InRoomData;

/**
 * 置顶消息控制器接口
 * 定义置顶消息的基本操作
 */
public interface PinController extends DefaultLifecycleObserver {

    /**
     * 设置置顶数据
     *
     * @param inRoomData 房间数据
     */
    void setPinData(InRoomData inRoomData);
}
