package com.zalbenex.live.ui.manager.history;

/**
 * One room-manager operation, as api/chat_room_manager/getOperateList ({@code ApiStores.getOperateList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class OperateRecord {
}
