package app.events

import Qb.f_2
import io.ktor.util.internal.c_2
import rc.e0_2

/**
 * Keeps handler registrations per definition and raises them, collecting every failure
 * into one thrown exception.
 */
class EventBus {
    val handlers = fb.b_2<CharCasts, io.ktor.util.internal.a_2>()

    fun raise(definition: CharCasts) {
        // A definition with no registrations leaves the bus unchanged.
        val head = handlers.a(definition)
        var cause: Throwable? = null
        if (head != null) {
            // Walk the circular list until it comes back to its head
            var node = head.a() as c_2
            while (node != head) {
                if (node is HandlerNode) {
                    try {
                        node.handler(definition)
                    } catch (e: Throwable) {
                        // A handler's failure does not stop the walk; the first one becomes the
                        // thrown cause and later ones go to f_2.a with it.
                        if (cause != null) {
                            f_2.a(cause, e)
                        } else {
                            cause = e
                        }
                    }
                }
                node = io.ktor.util.internal.b_2.a(node.a())
            }
        }

        // The failure is thrown only after every node has been visited.
        if (cause != null) throw cause
    }

    class HandlerNode(val handler: (CharCasts) -> Unit) : c_2(), e0_2
}
