package callback;

/**
 * Result of a reserve (or collect) toggle of a match: whether the server took it, its message, the
 * match id and type sent, and the reserve state the match has now (1 reserved, 0 not).
 */
public interface ReserveCallback {
    void onResult(boolean success, String message, int matchId, int type, int state);
}
