/*
 * Annotation holding a url string, with data-class equality by url.
 */
package app.text

data class UrlAnnotation(val url: String) : AnnotatedText.Annotation
