/*
 * Annotation holding a verbatim string, compared by value, extending BaseAnnotation.
 */
package app.text

data class VerbatimTtsAnnotation(
    val verbatim: String
) : BaseAnnotation()
