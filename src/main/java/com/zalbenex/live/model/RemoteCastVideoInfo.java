package com.zalbenex.live.model;

/**
 * The address a TV is given to play the room's stream, as api/li_stre/getRoomInfoMr
 * ({@code ApiStores.getLiRoomInfoMr}) answers it.
 */
public class RemoteCastVideoInfo {
    public String pull;
}
