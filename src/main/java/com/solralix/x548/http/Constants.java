package com.solralix.x548.http;

public class Constants {
	/**
	 * Also the pid under which remind rows are stored.
	 */
	public static final String PID = "x548"; // 产品ID
	public static final String STARNAME = "SolraLix";
	/** The picture server's base address; it points at this machine. */
	public static String PICTURE_SERVER = "http://localhost:8080/";
}
