package com.qualeto.core.exception;

/**
 * Data a task received could not be used. JsonTask reports it as a data error.
 */
public class DataException extends Exception {

	public DataException(String message, Throwable cause) {
		super(message, cause);
	}
}
