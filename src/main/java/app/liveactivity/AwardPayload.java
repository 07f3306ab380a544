package app.liveactivity;

/**
 * Payload: rebinds only the bonus lines of an activity row (its bonus or bonus received changed).
 */
public class AwardPayload {
}
