/*
 * Lazily created, shared CipherEngine built from two fixed constructor arguments; the struct
 * classes here pass getInstance() into each FieldDescriptor they declare.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecretKeyHolder extends CipherEngine
{
    public SecretKeyHolder()  throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        super("72231443E3887CA7F403B963D18785F7", "0DCADD16E5820F64EAB35FDCEB00A263");
    }

    private static SecretKeyHolder sInstance;

    public static SecretKeyHolder getInstance()
    {
        // The check is repeated inside the lock, so threads racing past this one still construct
        // only one instance.
        if (sInstance != null) return sInstance;
        synchronized(SecretKeyHolder.class)
        {
            if (sInstance != null) return sInstance;
            try {
                sInstance = new SecretKeyHolder();
            }catch (Exception e) {
                e.printStackTrace();
            }
            return sInstance;
        }
    }
}
