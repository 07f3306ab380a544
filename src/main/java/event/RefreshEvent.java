package event;

/**
 * Posted on EventBus when a hot match was collected or uncollected.
 */
public class RefreshEvent {
}
