/*
 * Wraps a single stream and turns its IOExceptions into SerializationException, so protocol code
 * handles one kind of failure.
 */
package net.lorrivel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Carries a protocol's bytes to an OutputStream or from an InputStream.
 */
public class ByteStreamTransport {
   private final InputStream input;
   private final OutputStream output;

   public ByteStreamTransport(InputStream input) {
      // An instance built on an InputStream can only read, and one built on an OutputStream can
      // only write.
      this.input = input;
      this.output = null;
   }

   public ByteStreamTransport(OutputStream output) {
      this.input = null;
      this.output = output;
   }

   // Fills the whole buffer, or fails when the stream ends first.
   public void readFully(byte[] buffer) throws SerializationException {
      try {
         int done = 0;
         while(done < buffer.length) {
            // read may return fewer bytes than asked. With a 5-byte buffer and a first read of 2,
            // the next call asks for 3 at offset 2.
            int read = this.input.read(buffer, done, buffer.length - done);
            if(read < 0) {
               throw new SerializationException("end of stream");
            }
            done += read;
         }
      } catch (IOException e) {
         throw new SerializationException(e);
      }
   }

   public void write(byte[] bytes) throws SerializationException {
      try {
         this.output.write(bytes);
      } catch (IOException e) {
         throw new SerializationException(e);
      }
   }

   /**
    * Closes whichever stream this instance holds.
    */
   public void close() throws SerializationException {
      try {
         if(this.input != null) {
            this.input.close();
         }
         if(this.output != null) {
            this.output.close();
         }
      } catch (IOException e) {
         throw new SerializationException(e);
      }
   }
}
