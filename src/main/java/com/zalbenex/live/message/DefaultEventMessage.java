/*
 * Gives the base event message a concrete type with no fields or behaviour of its own.
 */
package com.zalbenex.live.message;

public class DefaultEventMessage extends BaseEventMessage{
}
