// Stand-in for JPush (cn.jpush.android), which no registry here serves.
package cn.jpush.android.api;

/** A push notification as JPush hands it to the app's receiver. */
public class NotificationMessage {
}
