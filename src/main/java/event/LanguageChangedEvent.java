package event;

/**
 * Posted on EventBus when the basketball match language changed.
 */
public class LanguageChangedEvent {
}
