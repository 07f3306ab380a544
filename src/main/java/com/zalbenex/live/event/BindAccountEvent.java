package com.zalbenex.live.event;

/**
 * Posted when a bank account has been bound or changed, so screens showing it load it again.
 */
public class BindAccountEvent {
}
