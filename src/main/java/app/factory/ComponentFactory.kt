/*
 * Creates a ComponentHolder from a RefreshItem and source; DEFAULT is one shared Factory instance.
 */
package app.factory

import app.source.ComponentSource

interface ComponentFactory {
    fun create(refreshItem: RefreshItem, source: ComponentSource): ComponentHolder
    companion object {
        val DEFAULT: ComponentHolder.Factory = ComponentHolder.Factory()
    }
}
