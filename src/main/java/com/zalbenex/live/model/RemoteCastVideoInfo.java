package com.zalbenex.live.model;

/**
 * The stream to cast of a room, as api/li_stre/getRoomInfoMr ({@code ApiStores.getLiRoomInfoMr}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class RemoteCastVideoInfo {
}
