/*
 * Abstract, memberless base through which subclasses implement AnnotatedText.Annotation.
 */
package app.text

abstract class BaseAnnotation : AnnotatedText.Annotation
