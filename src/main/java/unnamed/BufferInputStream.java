/*
 * Exposes a BufferingSource as an InputStream. Reads are served from the source's buffer, which is
 * refilled with up to 8192 bytes from the underlying source only when it is empty. Every call
 * except close() and toString() throws IOException once the source is closed, and close() closes
 * the source itself.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An InputStream that reads from a Source. */
public class BufferInputStream extends InputStream {
  public final BufferingSource source;

  public BufferInputStream(BufferingSource source) {
    this.source = source;
  }

  @Override public int read() throws IOException {
    if (source.closed) throw new IOException("closed");
    if (source.buffer.size == 0 && source.source.read(source.buffer, 8192L) == -1) return -1;
    // Masking maps a byte such as -1 to 255, so -1 is returned only at end of stream.
    return source.buffer.readByte() & 0xff;
  }

  @Override public int read(byte[] data, int offset, int byteCount) throws IOException {
    if (source.closed) throw new IOException("closed");
    IoUtil.checkOffsetAndCount(data.length, offset, byteCount);
    if (source.buffer.size == 0 && source.source.read(source.buffer, 8192L) == -1) return -1;
    return source.buffer.read(data, offset, byteCount);
  }

  @Override public int available() throws IOException {
    if (source.closed) throw new IOException("closed");
    return (int) Math.min(source.buffer.size, Integer.MAX_VALUE);
  }

  @Override public void close() throws IOException {
    source.close();
  }

  @Override public String toString() {
    return source + ".inputStream()";
  }
}
