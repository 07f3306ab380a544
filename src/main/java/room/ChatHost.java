package room;

/**
 * A host that keeps its own views clear of the chat's input bar and open panel.
 */
public interface ChatHost {
    void setChatMarginBottom(int marginBottom);
}
