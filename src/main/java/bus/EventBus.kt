package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide events: what is posted reaches, on the posting thread, everyone listening for its class.
 */
class EventBus private constructor() {
    private val events = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = events.onNext(event)

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
