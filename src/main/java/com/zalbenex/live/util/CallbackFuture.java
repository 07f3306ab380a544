/*
 * A Future whose outcome can be handed to a Callback: the value on success, an ExecutionException
 * on failure.
 */
package com.zalbenex.live.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public interface CallbackFuture<T> extends Future<T> {
	public interface Callback<T> {
		public void onSuccess(T result);
		public void onFailure(ExecutionException e);
	}
}
