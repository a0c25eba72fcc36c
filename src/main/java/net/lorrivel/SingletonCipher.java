/*
 * Lazily creates one shared CipherEngine in getInstance using double-checked locking. If
 * construction throws, the error is printed and getInstance returns null, and the next call tries
 * again.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SingletonCipher extends CipherEngine {
   private static SingletonCipher instance = null;

   public SingletonCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      super("", "");
   }

   public static SingletonCipher getInstance() {
      SingletonCipher result;
      // The unlocked check skips locking once an instance exists. The second check inside the lock
      // stops two threads from both constructing one.
      if(instance != null) {
         result = instance;
      } else {
         synchronized(SingletonCipher.class) {
            if(instance != null) {
               result = instance;
            } else {

               try {
                  instance = new SingletonCipher();
               } catch (Exception e) {
                  e.printStackTrace();
               }

               result = instance;
            }
         }
      }

      return result;
   }
}
