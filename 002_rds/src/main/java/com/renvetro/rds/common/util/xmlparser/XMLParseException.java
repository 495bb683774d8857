/*
 * Checked exception that always wraps a cause, with or without a message.
 */
package com.renvetro.rds.common.util.xmlparser;

public class XMLParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParseException(Throwable cause) {
		super(cause);
	}

	public XMLParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
