/*
 * Ends a redemption by passing flag and a fixed user ID to the registered callback. With none
 * registered, it clears misnormal so a later tap retries. Both paths save the serial and close.
 */
package com.selbedex;

import android.widget.Toast;

public class FuQianActivity extends FuQianActivityActive {
	@Override
	protected void ActionToGameAC(int flag){
		FuQianInterface mfuqian = FuQianInterfaceAgent.mfuqianinterface;
		if (mfuqian != null){
			mfuqian.FuQianCB(flag, "1223");
			saveOldserialNumber();
			finish();
			Toast.makeText(FuQianActivity.this, "兑换成功！礼包到账，请进入游戏查看。", Toast.LENGTH_SHORT).show();
		}
		else {
			FuQianInterfaceAgent.misnormal = false;
			saveOldserialNumber();
			finish();
			Toast.makeText(FuQianActivity.this, "解锁异常，请重新点击一次礼包兑换按钮，领取道具。", Toast.LENGTH_LONG).show();
		}
	}
}
