package dalnedor;

/**
 * Marks the esports data that a game view can bind (a map game or a timeline frame).
 */
public interface EsportsItem {
}
