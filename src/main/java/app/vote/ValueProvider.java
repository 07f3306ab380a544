/*
 * Exposes a single int through getValue.
 */
package app.vote;

public interface ValueProvider {
    int getValue();
}
