package com.demo.android.event;

/** Posted on EventBus when a reminder was added; the reminder list reloads. */
public class AddNotifyEvent {
}
