package annotation

/**
 * Marks a JS bridge method that acts on the host activity's views or lifecycle: the bridge runs it
 * on the main thread instead of the web view's bridge thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresUiHost
