/*
 * Wraps an InputStream as an OkHttp RequestBody, so stream data can be uploaded with a fixed media
 * type and a length that is either given up front or taken from the stream.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InputStreamRequestBody extends RequestBody {
    @NonNull
    private InputStream mStream;
    private long mLength;
    @NonNull
    private MediaType mType;

    /**
     * A negative length argument is replaced by available(), unless that call throws.
     */
    public static InputStreamRequestBody from(@NonNull InputStream stream, long length, MediaType mediaType) {
        return new InputStreamRequestBody(stream, length, mediaType);
    }

    private InputStreamRequestBody(@NonNull InputStream mStream, long length, MediaType mType) {
        this.mStream = mStream;
        this.mLength = length;
        this.mType = mType;
        try {
            // the stream's available byte count is used only when no length is given
            if (length < 0) {
                // For example, a length of -1 with 4096 bytes available gives a content length of
                // 4096.
                this.mLength = this.mStream.available();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mType;
    }

    @Override
    public long contentLength() throws IOException {
        return mLength;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // Copies everything from the stream's current position to its end into the sink.
        sink.writeAll(Okio.source(mStream));
    }
}
