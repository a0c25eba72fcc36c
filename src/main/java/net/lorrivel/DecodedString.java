/*
 * Holds a string that is decoded once at construction from Base64 text, which is optionally
 * reversed first, and read later through getValue.
 */
package net.lorrivel;

import android.util.Base64;

public class DecodedString {
   private final String value;

   // Base64-decodes the characters, reversing them first when requested.
   public DecodedString(char[] chars, boolean reversed) {
      String encoded;
      if(reversed) {
         encoded = (new StringBuffer()).append(chars).reverse().toString();
      } else {
         encoded = new String(chars);
      }

      // new String applies the platform default charset to the decoded bytes.
      this.value = new String(Base64.decode(encoded, Base64.DEFAULT));
   }

   public String getValue() {
      return this.value;
   }
}
