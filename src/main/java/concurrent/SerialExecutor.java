/*
 * An Executor that also reports, through isSerial, whether it runs tasks serially.
 */
package concurrent;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {

	boolean isSerial();
}
