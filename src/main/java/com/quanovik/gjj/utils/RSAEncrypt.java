/*
 * Signing helper: loadPrivateKey turns a Base64 PKCS#8 string into an RSA key, which
 * encryptPrivateSignature then uses to sign bytes with SHA1withRSA, so call them in that order.
 */
package com.quanovik.gjj.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** RSA 私钥签名。 */
public class RSAEncrypt {
	/** 读取 Base64 编码的 PKCS#8 私钥。 */
	public static PrivateKey loadPrivateKey(String privateKeyStr) {
		try {
			// DEFAULT decoding accepts line breaks inside the key text.
			byte[] buffer = Base64.decode(privateKeyStr, Base64.DEFAULT);
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(buffer));
		} catch (Exception e) {
			// Bad Base64, a wrong key format and a non-RSA key all end up here as one unchecked
			// exception.
			throw new IllegalArgumentException("私钥非法", e);
		}
	}

	/** 用私钥对数据做 SHA1withRSA 签名。 */
	public static byte[] encryptPrivateSignature(PrivateKey privateKey, byte[] data) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(privateKey);
			signature.update(data);
			// The signature is as long as the key modulus, e.g. 128 bytes for a 1024-bit key.
			return signature.sign();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
