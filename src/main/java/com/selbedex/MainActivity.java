/*
 * Host screen that registers itself as both callbacks and keeps a reward count in the "crystal"
 * preferences. The first button asks FuQianInterfaceAgent.getSwitch whether to open the web screen
 * or grant 6 directly. The second opens the code-entry screen, unless an earlier attempt left
 * isnormal false, in which case it grants the reward here. Every reward goes through addCrystal.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.syt.ghostsword.R;
import com.umeng.analytics.game.UMGameAgent;

public class MainActivity extends Activity implements View.OnClickListener, FuQianInterface, FuQianInterfaceActive {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.egame_sdk_fee_layout);
		Button st = findViewById(com.youxihao.xinyx.R.id.start);
		st.setOnClickListener(this);
		Button stTb = findViewById(com.youxihao.xinyx.R.id.startTB);
		stTb.setOnClickListener(this);
		// Both agents must be initialised before any click, because their start methods and the
		// code screen read the stored activity and callbacks.
		FuQianInterfaceAgent.Init(this, this);
		FuQianInterfaceAgentActive.Init(this,this);
		UMGameAgent.init(this);
		UMGameAgent.updateOnlineConfig(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case com.youxihao.xinyx.R.id.start:
				// getSwitch runs again in the else-if, so the remote parameter is fetched twice
				// whenever the first result is not 1.
				if (FuQianInterfaceAgent.getSwitch(this)==1){
					FuQianInterfaceAgent.StartWeb(this, 1);
					Log.d("hdk","StartWeb----------");
				} else if (FuQianInterfaceAgent.getSwitch(this)==2){
					addCrystal(6);
					// Resetting misnormal makes the next click with the same remote value open the
					// web screen again.
					FuQianInterfaceAgent.misnormal =true;
					Toast.makeText(MainActivity.this,"礼包领取成功，请进游戏中查看。",Toast.LENGTH_LONG).show();
					Log.d("hdk", "addCrystal----------");
				}
				else{
					Log.d("hdk","jd----------");
				}
				break;
			case com.youxihao.xinyx.R.id.startTB:
				if (FuQianInterfaceAgentActive.isnormal){
					Log.d("hdk", "FuQianInterfaceAgentActive.isnormal==true---------");
					FuQianInterfaceAgentActive.StartWebac(this,1);
				}
				else
				{
					Log.d("hdk","FuQianInterfaceAgentActive.isnormal==false---------");
					// Reset before granting, so the next click opens the code screen again.
					FuQianInterfaceAgentActive.isnormal=true;
					addCrystal(6);
					Toast.makeText(MainActivity.this,"道具领取成功，请进游戏中查看。",Toast.LENGTH_LONG).show();
				}


				break;

			default:
				break;
		}
	}


	/**
	 * Read-modify-write on one key, where an absent key counts as 0: a stored 10 plus index 6
	 * gives 16.
	 */
	public void addCrystal(int index) {
		SharedPreferences myPref = this.getSharedPreferences("crystal",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = myPref.edit();
		edit.putInt("crystal",myPref.getInt("crystal",0)+index);
		edit.commit();
	}
	
  public static void nativePaySucessCallback(String code) {
		
	}
	
	@Override
	public boolean FuQianCB(int 	payValue, String userID) {
		// Both callbacks add the received value straight to the count and return false.
		addCrystal(payValue);
		return false;
	}

	@Override
	public boolean FuQianCBAC(int payValue, String userID) {
		addCrystal(payValue);
		return false;
	}
	
	

}
