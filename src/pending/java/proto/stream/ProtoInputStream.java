/*
 * InputStream over a protobuf message that is serialized only when first read or drained. Until
 * then the message is held as is, and available reports its full size. drain writes it straight to
 * an output stream. A read either encodes it directly into the caller's array when it fits, or
 * turns it into a ByteArrayInputStream that later reads continue from. Once message and byteStream
 * are both null, reads return -1, and available and drain return 0.
 */
package proto.stream;

import base.Preconditions;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.o_2;
import com.google.protobuf.q0_2;
import com.google.protobuf.z0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import rpc.Drainable;
import rpc.KnownLength;

public final class ProtoInputStream extends InputStream implements Drainable, KnownLength {
    public final z0_2<?> parser;
    public q0_2 message;
    public ByteArrayInputStream byteStream;

    public ProtoInputStream(q0_2 message, z0_2<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int drain(OutputStream stream) throws IOException {
        q0_2 message = this.message;
        int serializedSize;
        if (message != null) {
            serializedSize = message.getSerializedSize();
            this.message.writeTo(stream);
            // Clearing message makes later reads and drains see the stream as used up.
            this.message = null;
        } else {
            InputStream byteStream = this.byteStream;
            if (byteStream != null) {
                // The shared registry is read here but its value is not used.
                o_2 registry = ProtoUtils.registry;
                Preconditions.checkNotNull(stream, "outputStream cannot be null!");
                // Copies in 8192-byte chunks; for example, 20000 bytes left take reads of 8192,
                // 8192 and 3616, then a -1 ends the loop.
                byte[] buffer = new byte[8192];
                long total = 0L;
                while (true) {
                    int read = byteStream.read(buffer);
                    if (read == -1) {
                        serializedSize = (int) total;
                        this.byteStream = null;
                        return serializedSize;
                    }
                    stream.write(buffer, 0, read);
                    total += (long) read;
                }
            }
            serializedSize = 0;
        }
        return serializedSize;
    }

    @Override
    public final int available() {
        int size = 0;
        if (this.message != null) {
            size = this.message.getSerializedSize();
        } else if (this.byteStream != null) {
            size = this.byteStream.available();
        }
        return size;
    }

    @Override
    public final int read() {
        // The first single-byte read serializes the whole message into memory, and every later
        // read continues from that buffer.
        if (this.message != null) {
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        return this.byteStream != null ? this.byteStream.read() : -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (this.message != null) {
            int serialized = this.message.getSerializedSize();
            // An empty message ends the stream at once with -1, and both fields are cleared.
            if (serialized == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            }
            // When the caller's space fits the whole message, it is encoded straight into b at
            // off; for example, a 10-byte message with len 16 fills 10 bytes, returns 10, and the
            // next read returns -1.
            if (len >= serialized) {
                Logger logger = CodedOutputStream.b;
                CodedOutputStream.b_2 encoder = new CodedOutputStream.b_2(b, off, serialized);
                this.message.a(encoder);
                if (encoder.V() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.message = null;
                this.byteStream = null;
                return serialized;
            }
            // Otherwise, for example len 4 with a 10-byte message, the message is buffered, this
            // call returns up to 4 bytes, and later calls return the rest.
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        return this.byteStream != null ? this.byteStream.read(b, off, len) : -1;
    }
}
