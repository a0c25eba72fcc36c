/*
 * Contract for turning a hex-encoded ciphertext string into plain text, which CipherEngine
 * implements.
 */
package net.lorrivel;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface StringDecryptor {
   String decrypt(String hex) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException;
}
