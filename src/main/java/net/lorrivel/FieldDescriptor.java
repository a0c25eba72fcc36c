/*
 * Describes a field by name, type code and id. An optional decryptor turns the stored name into
 * readable form when getName is called.
 */
package net.lorrivel;

public class FieldDescriptor {
   public String name;
   public byte type;
   public short id;
   /**
    * Holds the decrypted name after the first successful decrypt. A failure leaves it null, so the
    * next call tries again.
    */
   private String cachedName;
   public StringDecryptor decryptor;

   /**
    * This constructor leaves decryptor null, so getName returns name unchanged.
    */
   public FieldDescriptor() {
      this.name = "";
      this.type = 0;
      this.id = 0;
      this.cachedName = null;
   }

   public FieldDescriptor(String name, byte type, short id) {
      this(name, type, id, null);
   }

   public FieldDescriptor(String name, byte type, short id, StringDecryptor decryptor) {
      this.name = name;
      this.type = type;
      this.id = id;
      this.decryptor = decryptor;
   }

   // Decrypts the name once and caches it; falls back to the raw name on failure.
   public String getName() {
      String result;
      if(this.decryptor == null) {
         result = this.name;
      } else if(this.cachedName != null) {
         result = this.cachedName;
      } else {
         try {
            this.cachedName = this.decryptor.decrypt(this.name);
            result = this.cachedName;
         } catch (Exception e) {
            e.printStackTrace();
            result = this.name;
         }
      }

      return result;
   }
}
