package follow;

/**
 * Result of a follow toggle: whether the server took it, its message, and the user id sent.
 */
public interface FollowCallback {
    void onResult(boolean success, String message, int userId);
}
