/*
 * Checked exception thrown by JsonStreamable reads and writes.
 */
package net.lorrivel;

public class SerializationException extends Exception {
   public SerializationException() {
   }

   public SerializationException(String message) {
      super(message);
   }

   /**
    * Reuses the cause's message, so a null cause throws NullPointerException.
    */
   public SerializationException(Throwable cause) {
      super(cause.getMessage(), cause);
   }
}
