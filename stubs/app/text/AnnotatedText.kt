// Stand-in for Compose's annotated string (absent here), written from app/text's annotations: only its Annotation marker type.
package app.text

class AnnotatedText {
    interface Annotation
}
