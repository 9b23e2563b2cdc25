/*
 * Keeps the RefreshItem as config; the source is taken but not stored.
 */
package app.factory

import app.source.ComponentSource

class ComponentHolder(refreshItem: RefreshItem,
                      source: ComponentSource
) {
    val config: RefreshItem = refreshItem

    class Factory : ComponentFactory {
        override fun create(refreshItem: RefreshItem, source: ComponentSource): ComponentHolder {
            return ComponentHolder(refreshItem, source)
        }


        /**
         * Any two Factory instances are equal and hash by class, so each compares equal to
         * DEFAULT.
         */
        override fun equals(o: Any?): Boolean {
            return o is Factory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
