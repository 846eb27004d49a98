/*
 * Wraps one JCE cipher obtained by the name "DES", with a key taken from a built-in table row,
 * from caller bytes, or set later through setDesKey. It offers two ways to encrypt. desEncrypt and
 * desDecrypt feed the data block by block with update and put their own length byte in the last
 * block. encrypt and decrypt pass the whole array to doFinal. Every operation re-inits the shared
 * cipher with the current desKey, so a key must be set before the first call, and one instance
 * should not be used by two threads at once. Failures are printed and returned as null.
 */
package com.melsatra.client.utils;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class NetviewDes {

	/**
	 * Equals the number of rows in deskey, so the valid keyVersion values run from 0 to 9.
	 */
	public static final int DES_KEY_SIZE = 10;

	private static final String NETVIEW_DES_STR = "DES";

	// 8 bytes
	public final static byte[][] deskey = {
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, },
			{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, }
	};
	
	final static int version = 1;
	
	private Key             desKey    = null;
	private Cipher          desCipher = null;
	private final static int DES_BLOCK_SIZE = 8;
	
	/**
	 * Leaves desKey null, so setDesKey must run before any encrypt or decrypt call.
	 */
	public NetviewDes() {
		try {
			desCipher = Cipher.getInstance(NETVIEW_DES_STR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An index outside deskey throws inside the try and is printed, which leaves the cipher
	 * created but desKey null.
	 */
	public NetviewDes(int keyVersion) {
		try {
			desCipher = Cipher.getInstance(NETVIEW_DES_STR);
			desKey = new SecretKeySpec(deskey[keyVersion], 0, deskey[keyVersion].length, NETVIEW_DES_STR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the first 8 bytes of key are used. A null or shorter array throws, the error is
	 * printed, and desKey stays null.
	 */
	public NetviewDes(byte[] key) {
		try {
			desCipher = Cipher.getInstance(NETVIEW_DES_STR);
			desKey = new SecretKeySpec(key, 0, DES_BLOCK_SIZE, NETVIEW_DES_STR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false instead of throwing when key is null or shorter than 8 bytes, and keeps the
	 * previous key in that case.
	 */
	public boolean setDesKey(byte[] key) {
		try {
			desKey = new SecretKeySpec(key, 0, DES_BLOCK_SIZE, NETVIEW_DES_STR);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
    /**
     * The returned array is one block longer than the whole blocks in raw. For example, 13 bytes
     * give blkLen 1 and a 16-byte buffer.
     */
    public byte[] desEncrypt(byte[] raw) {
		final byte[] zeros = new byte[DES_BLOCK_SIZE];
        int blkLen = raw.length / DES_BLOCK_SIZE;
		byte[] ciphertext = new byte[(blkLen + 1) * DES_BLOCK_SIZE];
		int p = 0;
		try {
			desCipher.init(Cipher.ENCRYPT_MODE, desKey);
			// encrypt each block
			for (int i = 0; i < blkLen; i++) {
				byte ciphertextint[] = desCipher.update(NetviewType.subarray(raw, i * DES_BLOCK_SIZE, desCipher.getBlockSize()));
				if (ciphertextint != null) {
					NetviewType.arrayCopySafe(ciphertextint, 0, ciphertext, p * DES_BLOCK_SIZE, ciphertextint.length);
					p++;
				}
			}
			
			// encrypt the last (less than DES_BLOCK_SIZE) block
			{
				// Makes sure the bytes between the copied tail and the length byte are zero.
				NetviewType.zero(zeros, 0); 
				// copy the remaining bytes into the last block
				NetviewType.arrayCopySafe(raw, blkLen * DES_BLOCK_SIZE, zeros, 0, raw.length % DES_BLOCK_SIZE);
				// The last byte records how many bytes were added. With 13 bytes, 5 are left over,
				// so it holds 3. A length that is a multiple of 8 gets a whole extra block ending
				// in 8.
				zeros[DES_BLOCK_SIZE - 1] = (byte) (0xFF & (DES_BLOCK_SIZE - raw.length % DES_BLOCK_SIZE)); // fill padding number at the last pos
				byte ciphertextint[] = desCipher.update(zeros);
				if (ciphertextint != null) {
					NetviewType.arrayCopySafe(ciphertextint, 0, ciphertext, p * desCipher.getBlockSize(), ciphertextint.length);
					p++;
				}
			}
			// Any bytes the cipher still holds are written after the p blocks already copied.
			byte dummy[] = desCipher.doFinal();
			if (dummy != null) {
				NetviewType.arrayCopySafe(dummy, 0, ciphertext, p * desCipher.getBlockSize(), desCipher.getBlockSize());
			}
			return ciphertext;
		} catch (Exception e) {
			System.out.println("unable to encrypt..");
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Any trailing bytes beyond the last whole 8-byte block of ciphertext are ignored.
	 */
	public byte[] desDecrypt(byte[] ciphertext) {
		int blkLen = ciphertext.length / DES_BLOCK_SIZE;
        // The plain text is later cut from this length by the count in its last byte. With 16
        // bytes and a last byte of 3, 13 bytes are returned.
        int outLen = blkLen * DES_BLOCK_SIZE;
		try {
	        byte[] raw = new byte[outLen];
			int p = 0;
			desCipher.init(Cipher.DECRYPT_MODE, desKey);
			desCipher.update(NetviewType.subarray(ciphertext, 0, DES_BLOCK_SIZE));
			
			for (int i = 1; i < blkLen; i++) {
				byte plainint[] = desCipher.update(NetviewType.subarray(ciphertext, i * DES_BLOCK_SIZE, DES_BLOCK_SIZE));
				if (plainint != null) {
					NetviewType.arrayCopySafe(plainint, 0, raw, p * DES_BLOCK_SIZE, plainint.length);
					p++;
				}
			}
			byte plainint[] = desCipher.update(NetviewType.subarray(ciphertext, 0, DES_BLOCK_SIZE));
			if (plainint != null) {
				NetviewType.arrayCopySafe(plainint, 0, raw, (blkLen - 1) * DES_BLOCK_SIZE, plainint.length);
			}
			// strip the padding, its length is in the last byte
			return NetviewType.subarray(raw, 0, outLen - (0xFF & (int) raw[outLen - 1]));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Uses the cipher's own padding in a single doFinal call instead of the length byte that
	 * desEncrypt writes. Key, block size and padding errors are printed and give null.
	 */
	public byte[] encrypt(byte[] raw) {
		try {
			desCipher.init(Cipher.ENCRYPT_MODE, desKey);
			return desCipher.doFinal(raw);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Pairs with encrypt. Input of the wrong size or with damaged padding is reported as null
	 * after the stack trace is printed.
	 */
	public byte[] decrypt(byte[] encrypted) {
		try {
			desCipher.init(Cipher.DECRYPT_MODE, desKey);
			return desCipher.doFinal(encrypted);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return null;
	}

}
