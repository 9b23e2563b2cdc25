/*
 * Malformed-input exception carrying a caller-supplied message, with input length fixed at zero.
 */
package text

import java.nio.charset.MalformedInputException

class MalformedTextException(override val message: String): MalformedInputException(0)
