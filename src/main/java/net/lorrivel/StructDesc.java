/*
 * Names a struct; it is passed to writeStructBegin and returned by readStructBegin.
 */
package net.lorrivel;

public class StructDesc {
   public final String name;

   public StructDesc(String name) {
      this.name = name;
   }
}
