package event;

/**
 * Posted on EventBus when the football red and yellow card display was switched.
 */
public class RedAndYellowChangedEvent {
}
