package callback;

/**
 * A host of a chat page that wants to know when the user entered it.
 */
public interface StatusHost {
    void onChatEntered();

    void onPreviewEntered();
}
