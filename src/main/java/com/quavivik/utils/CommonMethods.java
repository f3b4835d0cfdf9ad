/*
 * Static helpers that produce a random int, the current time in milliseconds as a string, and an
 * MD5 hex digest. The digest is taken over the time, a fixed string and the random number
 * concatenated.
 */
package com.quavivik.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;

public class CommonMethods {
	private static final SecureRandom GENERATOR = new SecureRandom();

	public static final int getRandomNum() {
		return GENERATOR.nextInt();
	}

	public static final String getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		return String.valueOf(calendar.getTimeInMillis());
	}

	public static final String md5(final String time, final int random) {
		final String s = time + "YOUR_MD5_SALT" + random;
		MessageDigest digest = null;
		String hashtext = "";
		try {
			digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest depends on it for
			// non-ASCII input.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF maps negative bytes to 0–255, and padding makes each byte two
				// digits, e.g. 0x0A gives "a" then "0a", so the result is 32 characters.
				String h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2) {
					h = "0" + h;
				}
				hexString.append(h);
			}
			hashtext = hexString.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		// Returns "" if the MD5 algorithm is unavailable.
		return hashtext;
	}
}
