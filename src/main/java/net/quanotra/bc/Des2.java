package net.quanotra.bc;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密
 */
public class Des2 {

	/**
	 * Encrypts data with DES under the 8-byte key and returns the cipher bytes in Base64.
	 */
	public static String encode(String key, String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		// DESKeySpec takes the first 8 key bytes; a key of fewer bytes throws.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		// Base64.DEFAULT wraps long output and ends it with a newline.
		return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.DEFAULT);
	}
}
