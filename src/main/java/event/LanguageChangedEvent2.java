package event;

/**
 * Posted on EventBus when the football match language changed.
 */
public class LanguageChangedEvent2 {
}
