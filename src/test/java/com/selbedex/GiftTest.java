/*
 * Robolectric tests of the redemption flow. MainActivity's start button opens the pay screen only
 * once the online parameter mxtxpaythree is set, startTB opens the item screen, and codes typed
 * into either screen credit crystals kept in the crystal preferences. When no callback is
 * registered, a redemption clears the agent's normal flag, and the next button tap grants the
 * pending crystals instead of opening a screen.
 */
package com.selbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
	private MainActivity main;

	@Before
	public void setUp() {
		// Building an activity does not reset these static flags, so every test starts with both
		// true.
		FuQianInterfaceAgent.misnormal = true;
		FuQianInterfaceAgentActive.isnormal = true;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Crystal balance as stored by the app; 0 when nothing has been credited yet.
	 */
	private static int crystals() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("crystal", Context.MODE_PRIVATE).getInt("crystal", 0);
	}

	/**
	 * Throws NullPointerException when MainActivity started nothing, because
	 * getNextStartedActivity then returns null.
	 */
	private String opened() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * The view path assumes the content root's first child holds the form, whose third child wraps
	 * the input and fourth wraps the button; any layout change breaks every redemption test.
	 */
	private static void redeem(Class<? extends Activity> screen, String code) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ViewGroup form = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		((EditText) ((ViewGroup) form.getChildAt(2)).getChildAt(0)).setText(code);
		((ViewGroup) form.getChildAt(3)).getChildAt(0).performClick();
	}

	@Test
	public void giftPackOpensPayScreenWhenSwitchedOnAndRetryGrantsIt() {
		// With the online parameter still empty, the gift button opens nothing.
		main.findViewById(com.youxihao.xinyx.R.id.start).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// The stub UMGameAgent reads online parameters from this preferences file, so writing
		// wanpu here switches the pay screen on.
		main.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("mxtxpaythree", "wanpu").commit();
		main.findViewById(com.youxihao.xinyx.R.id.start).performClick();
		assertEquals(FuQianActivity.class.getName(), opened());

		// With no callback registered, FuQianActivity takes its else branch, which clears
		// misnormal without crediting.
		FuQianInterfaceAgent.mfuqianinterface = null;
		redeem(FuQianActivity.class, "tx01xj");
		assertFalse(FuQianInterfaceAgent.misnormal);
		assertEquals(0, crystals());

		// The retry tap credits the pending 6 crystals, restores the flag and opens no screen.
		main.findViewById(com.youxihao.xinyx.R.id.start).performClick();
		assertEquals(6, crystals());
		assertTrue(FuQianInterfaceAgent.misnormal);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void itemGiftOpensRedeemScreenAndRetryGrantsIt() {
		main.findViewById(com.youxihao.xinyx.R.id.startTB).performClick();
		assertEquals(FuQianActivityActive.class.getName(), opened());

		FuQianInterfaceAgentActive.mfuqianinterfaceac = null;
		redeem(FuQianActivityActive.class, "tx01xj");
		assertFalse(FuQianInterfaceAgentActive.isnormal);
		assertEquals(0, crystals());

		main.findViewById(com.youxihao.xinyx.R.id.startTB).performClick();
		assertEquals(6, crystals());
		assertTrue(FuQianInterfaceAgentActive.isnormal);
		assertEquals("道具领取成功，请进游戏中查看。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void itemCodesCreditThroughFuQianCBACAndJhCodesOnlyOnce() {
		// jh01xj credits 3, jh02xj is refused as a second jh code, and tx01xj still adds 6, giving
		// 9.
		redeem(FuQianActivityActive.class, "jh01xj");
		assertEquals(3, crystals());
		redeem(FuQianActivityActive.class, "jh02xj");
		assertEquals("亲，礼包只能兑换一次哦！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, crystals());
		redeem(FuQianActivityActive.class, "tx01xj");
		assertEquals(9, crystals());
	}

	@Test
	public void wrongShortAndEmptyCodesAreRefused() {
		redeem(FuQianActivityActive.class, "");
		assertEquals("请输入激活码！", ShadowToast.getTextOfLatestToast());
		redeem(FuQianActivityActive.class, "t");
		assertEquals("亲，激活码输入错误！", ShadowToast.getTextOfLatestToast());
		// Clearing toasts makes the next assertion fail if ab01xj shows none, instead of matching
		// the previous message.
		ShadowToast.reset();
		redeem(FuQianActivityActive.class, "ab01xj");
		assertEquals("亲，激活码输入错误！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, crystals());
	}

	@Test
	public void payScreenCreditsThroughFuQianCB() {
		// Clearing only the item callback leaves the pay screen crediting 6 through its own
		// callback with isnormal untouched.
		FuQianInterfaceAgentActive.mfuqianinterfaceac = null;
		redeem(FuQianActivity.class, "tx01xj");
		assertEquals(6, crystals());
		assertTrue(FuQianInterfaceAgentActive.isnormal);
	}

	@Test
	public void startWebOpensPayScreenFromInitActivity() {
		// StartWeb takes no context, yet the start is recorded on main, the activity built in
		// setUp.
		FuQianInterfaceAgent.StartWeb();
		assertEquals(FuQianActivity.class.getName(), opened());
	}
}
