/*
 * Declares a logging contract with a pair of methods for each level (verbose, info, debug, warning
 * and error), each taking a tag and a message, optionally a Throwable, and returning an int.
 */
package com.callelia.fitness.view.img.log;

public interface Logger {
	public int v(String tag, String msg);
	public int v(String tag, String msg, Throwable tr);

	public int i(String tag, String msg);
	public int i(String tag, String msg, Throwable tr);

	public int d(String tag, String msg);
	public int d(String tag, String msg, Throwable tr);

	public int w(String tag, String msg);
	public int w(String tag, String msg, Throwable tr);

	public int e(String tag, String msg);
	public int e(String tag, String msg, Throwable tr);
}
