/*
 * Encrypts and decrypts strings with AES for signed request bodies, with Base64 text outside and
 * UTF-8 inside; both directions derive the same key through getKey.
 */
package com.cymevio.sign.helper;

import com.cymevio.sign.common.Base64;
import com.cymevio.sign.common.CryptEnum;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding; the key is the first 16 bytes of the key string, zero-filled, as DESHelper
 * takes 8 for DES.
 */
public class AESHelper implements ICryptHelper {

	@Override
	public String encrypt(String source, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
		return new String(Base64.encode(cipher.doFinal(source.getBytes("UTF-8"))));
	}

	@Override
	public String decrypt(String source, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, getKey(key));
		return new String(cipher.doFinal(Base64.decode(source.toCharArray())), "UTF-8");
	}

	private SecretKeySpec getKey(String key) {
		byte[] bytes = key.getBytes();
		byte[] bs = new byte[16];
		// Key strings longer than 16 bytes are cut and shorter ones padded with zero bytes: a
		// 10-byte key fills bs[0..9] and leaves bs[10..15] at 0. getBytes uses the platform
		// charset.
		System.arraycopy(bytes, 0, bs, 0, Math.min(bytes.length, bs.length));
		return new SecretKeySpec(bs, CryptEnum.AES.getValue());
	}
}
