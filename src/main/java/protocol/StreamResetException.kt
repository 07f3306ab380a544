package protocol

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when a stream is reset, carrying the error code. */
class StreamResetException(
    @JvmField val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
