/*
 * Callback through which the code-entry screen hands a reward flag to the host.
 */
package com.selbedex;

public interface FuQianInterfaceActive {
	public boolean	FuQianCBAC(int flag, String userID);
}
