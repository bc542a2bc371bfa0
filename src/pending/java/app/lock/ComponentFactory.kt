package app.lock

import app.task.TaskOptions

/**
 * Facade to create objects.
 */
interface ComponentFactory {
    /**
     * Create session.
     *
     * @return [SortOrder] instance.
     */
    fun createSession(
        source: SessionSource,
        taskOptions: TaskOptions?,
        extensions: SessionExtensions
    ): SortOrder

    /**
     * Create channel.
     *
     * @return [Components.Channel] instance.
     */
    fun createChannel(
        block: (Any?) -> Any?
    ): Components.Channel

    /**
     * Create store.
     *
     * @return [Components.Store] instance.
     */
    fun createStore(): Components.Store

    /**
     * Create deferred result.
     *
     * @return [Components.Deferred] instance.
     */
    fun createDeferred(
        block: () -> Unit
    ): Components.Deferred

    /**
     * Create flow.
     *
     * @return [Components.Flow] instance.
     */
    fun createFlow(
        block: () -> Any?
    ): Components.Flow

    /**
     * Creates scope.
     *
     * @return [Components.Scope] instance.
     */
    fun createScope(): Components.Scope

    /**
     * Create singleton.
     *
     * @return [ViewState] instance.
     */
    fun <T : Any> createSingleton(
        block: () -> T
    ): ViewState<T>

    /**
     * Creates observable.
     *
     * @return [Components.Observable] instance.
     */
    fun createObservable(block: (Any?) -> Any?): Components.Observable
}
