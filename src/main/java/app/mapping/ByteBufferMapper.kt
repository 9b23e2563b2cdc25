package app.mapping

import java.nio.ByteBuffer
import request.MapperContext

/**
 * Mapper that converts [ByteArray] to [ByteBuffer].
 *
 * Additional parameters supplied, if any, are ignored.
 */
class ByteBufferMapper : Mapper<ByteArray, ByteBuffer> {
    /**
     * The buffer is backed by input, so changes to either show in both.
     */
    override fun map(input: ByteArray, mapperContext: MapperContext): ByteBuffer {
        return ByteBuffer.wrap(input)
    }
}
