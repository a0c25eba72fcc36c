/*
 * Byte output stream that hands out its internal buffer and byte count directly, without copying.
 */
package net.lorrivel;

import java.io.ByteArrayOutputStream;

public class ExposedByteStream extends ByteArrayOutputStream {
   public ExposedByteStream(int size) {
      super(size);
   }

   public int getCount() {
      return super.count;
   }

   public byte[] getBuffer() {
      return super.buf;
   }
}
