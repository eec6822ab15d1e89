package com.cymevio.sign.common;

/**
 * Body encryption of a signed request: key goes into the "duang-crypt" header, value is the JCE
 * algorithm name.
 */
public enum CryptEnum {
    DES("des", "DES"),
    AES("aes", "AES");

    private final String key;
    private final String value;

    CryptEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
