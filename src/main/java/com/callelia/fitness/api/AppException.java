package com.callelia.fitness.api;

/**
 * A request that could not be sent or answered: the network error that stopped it is the cause.
 */
public class AppException extends Exception {

	public AppException(Throwable cause) {
		super(cause);
	}

	public static AppException network(Exception e) {
		return new AppException(e);
	}
}
