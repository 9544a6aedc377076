/*
 * Computes MD5 digests of files, strings and byte arrays and renders them as hex text. Each public
 * method gets a new MessageDigest, feeds it the input and passes the 16-byte result to toHex,
 * which gives 32 uppercase characters. The exception is getMD5_32, which builds 32 lowercase
 * characters itself. Exceptions raised while setting up or feeding the digest are caught and
 * printed or logged.
 */
package com.zalrivik.transhookup.transd.tool;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tool
{
	/**
	 * Uppercase lookup table indexed by a 4-bit value (0 to 15), used by toHex.
	 */
	private final static char[] hexDigits =
	{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
			'E', 'F' };

	public static String encode(File file)
	{
		FileInputStream in = null;
		MessageDigest digest = null;
		try
		{
			in = new FileInputStream(file);
			// Maps the whole file read-only, with the length taken from file.length(), so the
			// digest reads the contents through the channel instead of a byte array.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			digest = MessageDigest.getInstance("MD5");
			digest.update(byteBuffer);

		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			try
			{
				if (in != null)
					in.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// If opening or mapping fails before the digest is created, digest is still null and null
		// is returned.
		return digest == null ? null : toHex(digest.digest());
	}

	public static String encode(String string)
	{
		// A null input is hashed as the empty string.
		if (string == null)
			string = "";
		MessageDigest digest = null;
		try
		{
			digest = MessageDigest.getInstance("MD5");
			// UTF-8 bytes keep the result independent of the device's default charset.
			digest.update(string.getBytes("utf-8"));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return toHex(digest.digest());
	}

	private static String toHex(byte[] bytes)
	{
		StringBuffer buffer = new StringBuffer(32);
		for (byte b : bytes)
		{
			// The byte is promoted to a sign-extended int, and the mask keeps only its high
			// nibble. For example, byte -95 (0xA1) gives 0xA0 >> 4 = 10, so 'A', and the low
			// nibble 1 gives '1', making "A1".
			buffer.append(hexDigits[(b & 0xf0) >> 4]);
			buffer.append(hexDigits[b & 0x0f]);
		}
		return buffer.toString();
	}

	/**
	 * 3次MD5
	 * */
	public static String md5_3(String string)
	{
		if (string == null)
			string = "";
		MessageDigest digest = null;
		try
		{
			digest = MessageDigest.getInstance("MD5");
			// digest() returns the hash and resets the instance, so one object hashes the input,
			// then that hash. update loads the second hash, and the digest() on the return line
			// produces the third.
			digest.update(digest.digest(digest
					.digest(string.getBytes("utf-8"))));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return toHex(digest.digest());
	}

	public static String getMD5String(String pwd)
	{
		// Uses the platform default charset, unlike encode(String), so non-ASCII input can hash
		// differently.
		return getMD5String(pwd.getBytes());
	}

	public static String getMD5String(byte[] bytes)
	{
		MessageDigest digest = null;
		try
		{
			digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return toHex(digest.digest());
	}

	// -- 将字符串进行md5加密产生一个32位字符串
	public static String getMD5_32(String sourceStr)
	{
		String result = "";
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(sourceStr.getBytes());
			byte b[] = md.digest();

			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++)
			{
				// Negative bytes are shifted into 0..255, and values below 16 get a leading "0",
				// so each byte yields two lowercase characters. For example, -6 becomes 250,
				// giving "fa", and 5 gives "05".
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			result = buf.toString();
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		} catch (NullPointerException e)
		{

			Log.e("MD5", "Get null MD5 instance", e);
		}
		// Stays "" when the digest lookup or the input fails.
		return result;
	}
}
