package event;

/**
 * Posted on EventBus when a followed target changed (hot-match list, type 2).
 */
public class FollowEvent {
}
