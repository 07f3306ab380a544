package web;

import com.just.agentweb.r0_2;

/**
 * Overrides nothing, so it behaves exactly as r0_2.
 */
public class BasicWebClient extends r0_2 {
}
