/*
 * Immutable chat scroll flags whose rule shows the scroll button when the position requires it or
 * when auto-scroll is off with unread messages.
 */
package com.zalbenex.live.ui.livedetail.chat

data class ChatScrollState(
        val showScrollButtons: Boolean = false,
        val willScrollToBottom: Boolean = true,
        val unreadCount: Int = 0
) {

    fun shouldShowScrollButton(): Boolean {
        // For example, willScrollToBottom false with unreadCount 3 shows it even when
        // showScrollButtons is false.
        return showScrollButtons || (!willScrollToBottom && unreadCount > 0)
    }

    override fun toString(): String {
        return buildString {
            append("showScrollButtonsForScrollPosition:")
            append(showScrollButtons)
            append(",willScrollToBottomOnNewMessage:")
            append(willScrollToBottom)
            append(",unreadCount:")
            append(unreadCount)
        }
    }

}
