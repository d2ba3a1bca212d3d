package com.minemex.healthyhair;

// Thrown by ConnectionUtil when a request fails
public class CustomException extends Exception {

	/**
	 * Only the message is kept; no cause is chained.
	 */
	public CustomException(String message) {
		super(message);
	}

}
