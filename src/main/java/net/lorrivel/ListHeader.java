/*
 * Holds a list's element type byte and its element count.
 */
package net.lorrivel;

public class ListHeader {
   public final byte elementType;
   public final int size;

   public ListHeader(byte elementType, int size) {
      this.elementType = elementType;
      this.size = size;
   }
}
