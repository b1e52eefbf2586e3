/*
 * Application subclass whose onCreate adds no startup work.
 */
package com.selbedex;

import android.app.Application;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
	}
}
