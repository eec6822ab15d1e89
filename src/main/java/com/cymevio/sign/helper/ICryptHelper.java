package com.cymevio.sign.helper;

public interface ICryptHelper {

    /** Encrypts the UTF-8 bytes of source and returns them Base64 encoded. */
    String encrypt(String source, String key) throws Exception;

    /** Reverses encrypt. */
    String decrypt(String source, String key) throws Exception;
}
