/*
 * Checks the launcher entry: the launch intent for package com.syt.ghostsword resolves to
 * MainActivity, which runs under MainApplication and shows both the start and startTB buttons.
 */
package com.selbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherStartsMainActivityUnderMainApplicationWithBothButtons() {
		// This is null if the manifest declares no launcher activity for the package, and the next
		// line would then throw NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syt.ghostsword");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(main.getApplication() instanceof MainApplication);
		assertEquals(View.VISIBLE, main.findViewById(com.youxihao.xinyx.R.id.start).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(com.youxihao.xinyx.R.id.startTB).getVisibility());
	}
}
