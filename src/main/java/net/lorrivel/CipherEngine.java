/*
 * Decrypts hex-encoded ciphertext strings into text with javax.crypto. Both constructors end in
 * the byte-array one, which builds one key spec and one IV spec and initializes a cipher for
 * encryption and one for decryption from them. decrypt turns the hex into bytes through
 * hexToBytes, which calls hexDigit for each character, then runs the decrypt cipher under a lock
 * and builds a string with a configured charset. The algorithm, transformation, charset and error
 * texts come from DecodedString constants that are resolved once when the class loads.
 */
package net.lorrivel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherEngine implements StringDecryptor {
   private static final DecodedString KEY_ALGORITHM = new DecodedString(new char[0], true);
   private static final DecodedString TRANSFORMATION = new DecodedString(new char[0], true);
   private static final DecodedString CHARSET_NAME = new DecodedString(new char[0], true);
   private static final DecodedString INVALID_HEX_DIGIT_MESSAGE = new DecodedString(new char[0], true);
   private static final DecodedString ODD_LENGTH_MESSAGE = new DecodedString(new char[0], true);
   private static final char[] HEX_DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
   private static final char[] HEX_DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   final Cipher encryptCipher;
   final Cipher decryptCipher;

   /**
    * A null string passes through hexToBytes as null, while odd length or a non-hex character
    * throws IllegalArgumentException before any cipher is created.
    */
   public CipherEngine(String keyHex, String ivHex) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      this(hexToBytes(keyHex), hexToBytes(ivHex));
   }

   /**
    * Each cipher is initialized only here, and doFinal returns a cipher to this initialized state,
    * so the same IV applies to every message.
    */
   public CipherEngine(byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      SecretKeySpec keySpec = new SecretKeySpec(key, KEY_ALGORITHM.getValue());
      IvParameterSpec ivSpec = new IvParameterSpec(iv);
      this.encryptCipher = Cipher.getInstance(TRANSFORMATION.getValue());
      this.encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
      this.decryptCipher = Cipher.getInstance(TRANSFORMATION.getValue());
      this.decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
   }

   /**
    * Reads characters in pairs, high nibble first. For "1F", hexDigit gives 1 and 15, and 1 << 4 |
    * 15 is 31. Null input returns null, and an empty string gives an empty array.
    */
   private static byte[] hexToBytes(String hex) {
      byte[] bytes = null;
      if(hex != null) {
         if(hex.length() % 2 != 0) {
            throw new IllegalArgumentException(ODD_LENGTH_MESSAGE.getValue());
         }

         bytes = new byte[hex.length() / 2];

         for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(hexDigit(hex.charAt(i * 2)) << 4 | hexDigit(hex.charAt(i * 2 + 1)));
         }
      }

      return bytes;
   }

   /**
    * Maps one hex character in either case to 0..15. For 'c' the result is 'c' - 'a' + 10 = 12.
    */
   private static int hexDigit(char digit) {
      int value;
      if(digit >= 'a' && digit <= 'f') {
         value = digit - 'a' + 10;
      } else if(digit >= 'A' && digit <= 'F') {
         value = digit - 'A' + 10;
      } else {
         if(digit < '0' || digit > '9') {
            throw new IllegalArgumentException(INVALID_HEX_DIGIT_MESSAGE.getValue());
         }

         value = digit - '0';
      }

      return value;
   }

   /**
    * Decrypts the whole ciphertext in one doFinal call.
    */
   @Override
   public String decrypt(String hex) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
      byte[] data = hexToBytes(hex);
      // A Cipher keeps state between calls, so the lock stops concurrent decrypt calls from
      // interleaving on the shared cipher.
      synchronized(this.decryptCipher) {
         data = this.decryptCipher.doFinal(data);
      }

      return new String(data, CHARSET_NAME.getValue());
   }
}
