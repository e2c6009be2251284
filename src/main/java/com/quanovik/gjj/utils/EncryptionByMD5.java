/*
 * Returns the MD5 digest of a byte array as lowercase hex.
 */
package com.quanovik.gjj.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 摘要，十六进制小写。 */
public class EncryptionByMD5 {
	public static String getMD5(byte[] source) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(source)) {
				// & 0xff makes the byte unsigned, so -1 prints as "ff"; the 16 digest bytes always
				// give 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
