/*
 * Encrypts and decrypts text with DES under a key cut or zero-filled to eight bytes, carrying the
 * ciphertext as Base64 text. The public encrypt checks the UTF-8 length, passes the bytes to the
 * private byte-array encrypt and Base64-encodes the result. The public decrypt Base64-decodes its
 * input and hands the bytes to the private decrypt, which turns the plaintext back into a UTF-8
 * string. Both directions build their key through getKey, so the same key string must be given to
 * each.
 */
package com.cymevio.sign.helper;

import com.cymevio.sign.common.Base64;
import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.exception.SignException;

import javax.crypto.spec.SecretKeySpec;

public class DESHelper implements ICryptHelper {

	
	/**
	 * Round-trips a sample through encrypt and decrypt; in UTF-8 the sample is 16 bytes (five
	 * three-byte characters plus a space), so it passes the multiple-of-8 check.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("DES加解密测试：");
		DESHelper cryptoHepler = new DESHelper();
		System.out.println("中国人是我 ".getBytes().length + "            加密前:" + "中国人是我 ");
		String eresult = cryptoHepler.encrypt("中国人是我 ", "YOUR_DES_KEY");
		System.out.println("加密后:" + eresult);
		String deresult = cryptoHepler.decrypt(eresult, "YOUR_DES_KEY");
		System.out.println("解密后:"+deresult);
	}
	
	/**
	 * 加密
	 * 
	 * @param source
	 * @param key
	 * @return
	 * @throws Exception
	 */
	private byte[] encrypt(byte[] source, String key) throws Exception {

		javax.crypto.SecretKey key_spec = new javax.crypto.spec.SecretKeySpec(
				getKey(key), CryptEnum.DES.getValue());

		// Without padding, the input must be whole 8-byte blocks; the public encrypt enforces that
		// before this runs.
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
		cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key_spec);

		return cipher.doFinal(source);

	}

	@Override
	public String encrypt(String source, String key) throws Exception {
		// Measures UTF-8 bytes, not characters: "abc" is 3 bytes and is rejected, while an
		// 8-character ASCII string passes.
		if (!((source.getBytes("UTF-8")).length % 8 == 0)) {
			throw new SignException("message length not multiple of 8 bytes");
		}

		byte[] source_byte = source.getBytes("UTF-8");

		byte[] encrypt_byte = encrypt(source_byte, key);

		return new String(Base64.encode(encrypt_byte));
	}


	/**
	 * Copies at most the first eight default-charset bytes of key and leaves any remaining slots
	 * zero, so keys that share their first eight bytes give the same DES key.
	 */
	public byte[] getKey(String key) {
		byte[] bytes_key = key.getBytes();
		byte[] bs = new byte[8];

		for (int i = 0; i < 8; i++) {
			if (i < bytes_key.length)
				bs[i] = bytes_key[i];
		}

		SecretKeySpec secretKeySpec = new SecretKeySpec(bs, CryptEnum.DES.getValue());
		return secretKeySpec.getEncoded();
	}

	/**
	 * 解密
	 * @param source
	 * @param key
	 * @return
	 * @throws Exception
	 */
	private String decrypt(byte[] source, String key) throws Exception {


		javax.crypto.SecretKey key_spec = new javax.crypto.spec.SecretKeySpec(
				getKey(key), CryptEnum.DES.getValue());

		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
		cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key_spec);

		byte[] ret = cipher.doFinal(source);
	    
		// Without padding, decryption yields exactly the original bytes, so no trimming is needed
		// before decoding.
		return new String(ret, "UTF-8");

	}

	@Override
	public String decrypt(String source, String key) throws Exception {


		byte[] decodeBytes = null;
		decodeBytes = com.cymevio.sign.common.Base64.decode(source.toCharArray());

		return decrypt(decodeBytes, key);
	}
	
}
