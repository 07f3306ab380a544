/*
 * Supplies a plain executor and a serial one; the default methods send both runnables and a
 * coroutine dispatcher through the serial executor.
 */
package concurrent;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public interface DispatcherProvider {
	default void executeSerially(Runnable runnable) {
		getSerialExecutor().execute(runnable);
	}

	Executor getExecutor();

	SerialExecutor getSerialExecutor();

	default CoroutineDispatcher asDispatcher() {
		return ExecutorsKt.from(getSerialExecutor());
	}
}
