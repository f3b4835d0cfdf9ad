/*
 * Runs one HTTP GET on an AsyncTask worker thread and passes the response body to the delegate's
 * processFinish on the main thread. doInBackground reads the first URL argument's stream as UTF-8,
 * and onPostExecute forwards whatever it returned, so the delegate sees an empty string when the
 * connection or read fails.
 */
package com.quavivik.asyntask;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the given URL with an HTTP GET off the main thread and hands the body to the
 * AsyncResponse on the main thread. A failed fetch hands on an empty string.
 */
public class asynTask extends AsyncTask<String, Void, String> {

	private static final int TIMEOUT_MILLIS = 15000;

	private AsyncResponse delegate;

	public asynTask(AsyncResponse delegate) {
		this.delegate = delegate;
	}

	@Override
	protected String doInBackground(String... urls) {
		StringBuilder body = new StringBuilder();
		try {
			// Only urls[0] is used, trimmed of surrounding spaces, so callers must pass at least
			// one URL.
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0].trim()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine drops line endings, so a body of "a\nb" arrives as "ab".
					body.append(line);
				}
				reader.close();
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return body.toString();
	}

	@Override
	protected void onPostExecute(String result) {
		delegate.processFinish(result);
	}
}
