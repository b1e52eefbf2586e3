/*
 * Follows the same registration pattern as FuQianInterfaceAgent, but for the FuQianInterfaceActive
 * callback and the FuQianActivityActive screen. isnormal is state shared between the screens: the
 * code-entry screen clears it when no callback is registered, and MainActivity resets it after
 * granting the reward itself.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

public class FuQianInterfaceAgentActive {
	public static FuQianInterfaceActive mfuqianinterfaceac;
	protected static Activity myActivityac = null;
	public static int fuqiantypeac;
	public static int switchIndex = 0;
	public static boolean isnormal =true;

	private FuQianInterfaceAgentActive(Activity usActivity,FuQianInterfaceActive fuqianinterfaceac) {
		super();
		mfuqianinterfaceac = fuqianinterfaceac;
		myActivityac = usActivity;
	}

	public static void Init(Activity activity,FuQianInterfaceActive fuqianinterfaceac) {
		new FuQianInterfaceAgentActive(activity, fuqianinterfaceac);
	}

	public static void StartWebac(Activity activity,int fuqiantypeac){
		FuQianInterfaceAgentActive.fuqiantypeac = fuqiantypeac;
		activity.startActivity(new Intent(activity,FuQianActivityActive.class));
	}

	/**
	 * Returns only 0 or 1, and isnormal plays no part, unlike FuQianInterfaceAgent.getSwitch.
	 */
	public static int getSwitch(Activity act) {
		UMGameAgent.updateOnlineConfig(act);
		String mPayswitch = UMGameAgent.getConfigParams(act, "mxtxpaythree");
		Log.d("hdk"," mxtxpaythree---="+mPayswitch);
		if (mPayswitch.equals("wanpu")){
			switchIndex=1;
		}else {
			switchIndex=0;
		}
		return switchIndex;
	}

}
