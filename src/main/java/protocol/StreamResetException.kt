package protocol

import java.io.IOException

/** Thrown when a stream is reset, carrying the error code. */
class StreamResetException(
    @JvmField val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
