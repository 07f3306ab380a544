/*
 * Holds one state value that changes only through queued transformer functions. updateState pushes
 * a function into a serialized subject, the scan in init applies it on the given scheduler to the
 * previous result, and the newest state is replayed to each stateFlow subscriber.
 */
package com.zalbenex.live.rx

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.Subject

class StateStore<T : Any>(
    defaultValue: T,
    scheduler: Scheduler
) : Disposable {
    private val stateProcessor = BehaviorProcessor.createDefault(defaultValue)
    private val updates: Subject<(T) -> T> = io.reactivex.subjects.PublishSubject.create<(T) -> T>().toSerialized()
    private val subscription: Disposable

    /**
     * Slow subscribers drop intermediate states and receive only the newest one.
     */
    val stateFlow: Flowable<T> = stateProcessor.onBackpressureLatest()

    init {
        // Each queued transformer is applied to the previous state and the result is published
        subscription = updates
            .observeOn(scheduler)
            .scan(defaultValue) { v, f -> f(v) }
            .subscribe {
                stateProcessor.onNext(it)
            }
    }

    fun addTo(disposable: CompositeDisposable): StateStore<T> {
        disposable.add(this)
        return this
    }

    val value: T
        get() = stateProcessor.value!!

    fun updateState(transformer: (T) -> T) {
        updates.onNext(transformer)
    }

    override fun dispose() {
        // Only the scan subscription stops, so later updateState calls have no effect and
        // stateFlow keeps its last value.
        subscription.dispose()
    }

    override fun isDisposed(): Boolean {
        return subscription.isDisposed
    }
}
