package net.lorrivel;

/** One stage of the bitsliced cipher circuit, working on the CipherState that it was given. */
public interface BlockTransform {
   void transform(byte[] input, byte[] output);
}
