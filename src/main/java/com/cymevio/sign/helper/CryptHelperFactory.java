/*
 * Returns a new DESHelper for DES and a new AESHelper for any other value.
 */
package com.cymevio.sign.helper;

import com.cymevio.sign.common.CryptEnum;

public class CryptHelperFactory {

	public static ICryptHelper getInstance(CryptEnum cryptEnum) {
		switch (cryptEnum) {
			case DES:
				return new DESHelper();
			default:
				return new AESHelper();
		}
	}
}
