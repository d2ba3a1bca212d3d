/*
 * Fetches a URL's response body as a UTF-8 string; any IOException becomes a CustomException whose
 * message is the URL and the cause.
 */
package com.minemex.healthyhair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionUtil {

	// Returns the body of a GET request to url; an error status throws too
	public static String getData(String url) throws CustomException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Reads 4096-byte chunks until read returns -1 at end of stream.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new CustomException(url + ": " + e);
		}
	}

}
