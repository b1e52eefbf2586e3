/*
 * Callback given a redemption flag and user ID; FuQianActivity ignores its result.
 */
package com.selbedex;

public interface FuQianInterface {
	public boolean	FuQianCB(int flag, String userID);
}
