/*
 * Exercises SchedulerDispatcher, IoDispatcher and DispatchTask: coroutines resumed on named worker
 * threads, the parallelism limits of IoDispatcher, the order of tasks submitted from inside a
 * running worker task, and the afterTask hook of TaskContext. The ordering test counts finished
 * tasks with a latch through afterTask before it reads the recorded order.
 */
package dispatch

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.*
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class DispatchersTest {

    @Test
    fun schedulerDispatcherRunsCoroutinesOnItsWorkers() = runBlocking<Unit> {
        val dispatcher = SchedulerDispatcher(2, 4, TimeUnit.SECONDS.toNanos(1), "Test")
        try {
            val name = withContext(dispatcher) { Thread.currentThread().name }
            assertTrue(name, name.startsWith("Test-worker-"))
        } finally {
            // In finally so the dispatcher is closed even when the name assertion fails.
            dispatcher.close()
        }
    }

    @Test
    fun ioDispatcherRunsWorkAndChecksParallelism() = runBlocking<Unit> {
        val squares = (1..10).map { i -> async(IoDispatcher) { i * i } }.awaitAll()
        // 1 + 4 + 9 + ... + 100 = 385, the sum of the squares of 1 to 10.
        assertEquals(385, squares.sum())
        // At MAX_POOL_SIZE the same dispatcher comes back, a lower limit gives a new one, and zero
        // is rejected.
        assertSame(IoDispatcher, IoDispatcher.limitedParallelism(SchedulerDefaults.MAX_POOL_SIZE))
        assertNotSame(IoDispatcher, IoDispatcher.limitedParallelism(2))
        assertThrows(IllegalArgumentException::class.java) { IoDispatcher.limitedParallelism(0) }
    }

    @Test
    fun submitFromAWorkerRunsNextUnlessTailDispatched() {
        val dispatcher = SchedulerDispatcher(1, 1, 0, "One")
        val order = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(3)
        // afterTask counts the latch down once per finished task, so the await returns only when
        // all three tasks have run.
        val context = object : TaskContext {
            override fun afterTask() = done.countDown()
        }
        dispatcher.submit(Runnable {
            dispatcher.submit(Runnable { order.add("tail") }, context, tailDispatch = true)
            dispatcher.submit(Runnable { order.add("next") }, context, tailDispatch = false)
            // "first" is recorded before either inner task runs, since both were only submitted;
            // the one not tail-dispatched then runs ahead of the tail one.
            order.add("first")
        }, context, false)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("first", "next", "tail"), order)
        dispatcher.close()
    }

    @Test
    fun taskRunsAfterTaskEvenWhenTheBlockThrows() {
        var after = 0
        val task = DispatchTask(Runnable { throw IllegalStateException("boom") }, 7L, object : TaskContext {
            override fun afterTask() {
                after++
            }
        })
        // The exception still reaches the caller of run, yet afterTask has run once.
        assertThrows(IllegalStateException::class.java) { task.run() }
        assertEquals(1, after)
        assertTrue(task.toString(), task.toString().startsWith("Task[DispatchersTest"))
    }
}
