// Stand-in for JPush (cn.jpush.android), which no registry here serves.
package cn.jpush.android.api;

/** A push notification as JPush hands it to the app's receiver. */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
