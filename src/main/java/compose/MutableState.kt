package compose

/** A value that composition observes; writing it schedules recomposition of its readers. */
interface MutableState<T> {
    var value: T
}
