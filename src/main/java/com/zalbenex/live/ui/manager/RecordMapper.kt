/*
 * Turns stored chat records into chat messages, one per record in the same order, copying sender
 * id, name, text and level, and fixing the remaining fields to constants with action set to
 * system.
 */
package com.zalbenex.live.ui.manager

import com.zalbenex.live.message.ChatMessage
import com.zalbenex.live.message.LiveChatMessage
import livechat.ChatRecord

public fun toMessages(records: List<ChatRecord>): List<ChatMessage> {
    return records.map { record ->
        ChatMessage(LiveChatMessage().apply {
            type = 0
            sender = record.userId
            senderNickname = record.username
            text = record.text
            senderUserType = 2
            senderExp = record.level
            action = "system"
            msgType = 4
        })
    }
}
