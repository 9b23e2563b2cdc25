// Stand-in for a library type that app/factory passes on (absent here); the callers use no members of it.
package app.source

interface ComponentSource
