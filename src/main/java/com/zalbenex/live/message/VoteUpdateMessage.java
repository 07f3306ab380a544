package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.vote.model.VoteTicket;

/**
 * New vote counts of a room's vote round, one ticket per option.
 */
public class VoteUpdateMessage extends BaseRoomMessage {

    @SerializedName("tickets")
    private List<VoteTicket> tickets;

    public List<VoteTicket> getTickets() {
        return tickets;
    }
}
