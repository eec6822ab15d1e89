/*
 * Holds one Request between params and build; each build call creates a fresh Client for it, so
 * the kit can be built more than once.
 */
package com.cymevio.sign.kit;

import com.cymevio.sign.core.Client;
import com.cymevio.sign.model.DuangRequest;
import com.cymevio.sign.model.Request;

/**
 * Entry of the signing: SignKit.duang().params(request).build().
 */
public class SignKit {

	private Request request;

	public static SignKit duang() {
		return new SignKit();
	}

	public SignKit params(Request request) {
		this.request = request;
		return this;
	}

	public DuangRequest build() {
		return new Client(request).build();
	}
}
