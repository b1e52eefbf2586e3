/*
 * Builds a code-entry screen in code and checks the typed code by its first two and last two
 * characters. A matching code passes a reward flag to the callback registered through
 * FuQianInterfaceAgentActive, sets a persisted used flag in the "mynumber" preferences and closes
 * the screen. The jh/xj kind of code is accepted only while that flag is still 0. If no callback
 * is registered, the screen clears FuQianInterfaceAgentActive.isnormal so MainActivity grants the
 * reward on its next click.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class FuQianActivityActive extends Activity {
	private Button mOfferBt;
	private Button mSpendOfferBt;
	private TextView mTitle;
	private TextView mMessage;
	private TextView mOfferTitle;
	private TextView mOfferMessage;
	private TextView mOfferPointTotal;
	private TextView mRemind;
	private TextView mOfferPointRemind;
	private TextView mSerialTitle;
	private TextView mSerialMessage;
	private EditText mInputNum;
	private Button mNumConfirmBt;
	private Button mCancleBt;
	private TextView contactInfoMSG;
	private TextView mPointremain;
	private int mUsedNumber;


	/**
	 * Prefix and suffix pairs compared against the input: the JH pair is redeemable once, while
	 * the Activ pair is accepted whatever the used flag holds.
	 */
	static String JHHead="jh";
	static String JHtail="xj";
	static String ActivHead="tx";
	static String Activtail="xj";

	/**
	 * Reloaded from FuQianInterfaceAgentActive each time a code is accepted, so it holds whichever
	 * callback was registered last.
	 */
	public FuQianInterfaceActive mfuqianac=null ;

	private String mMessageString = "如果您已经获得兑换码，请直接输入兑换，若您还没有兑换码，请关注微信公众号：sample_account 领取兑换码.";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is built entirely in code and wrapped in a ScrollView, so the long
		// instructions and the buttons stay reachable on small screens.
		ScrollView scv = new ScrollView(this);
		LayoutParams ButtonLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setBackgroundColor(Color.rgb(242, 233, 235));

		mTitle = new TextView(this);
		mTitle.setText("兑换说明");
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
		mTitle.setTextColor( Color.rgb(0, 0, 0));
		mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.addView(mTitle);

		mMessage =new TextView(this);
		mMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		mMessage.setTextColor( Color.rgb(0, 0, 0));
		mMessage.setText(mMessageString);
		mainLayout.addView(mMessage);

		LinearLayout serialinputLayout =new LinearLayout(this);
		serialinputLayout.setOrientation(LinearLayout.HORIZONTAL);
		serialinputLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		serialinputLayout.setGravity(Gravity.LEFT);
		mInputNum = new EditText(this);
		mInputNum.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		serialinputLayout.addView(mInputNum);
		mainLayout.addView(serialinputLayout);

		LinearLayout serialconfirmLayout= new LinearLayout(this);
		serialconfirmLayout.setOrientation(LinearLayout.HORIZONTAL);
		serialconfirmLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		serialconfirmLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mNumConfirmBt = new Button(this);
		mNumConfirmBt.setLayoutParams(ButtonLp);
		mNumConfirmBt.setText("确认");
		mNumConfirmBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		mNumConfirmBt.setOnClickListener(new NumConfirmListner());
		serialconfirmLayout.addView(mNumConfirmBt);

		mCancleBt = new Button(this);
		mCancleBt.setLayoutParams(ButtonLp);
		mCancleBt.setText("取消");
		mCancleBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		mCancleBt.setOnClickListener(new CancleListner());
		serialconfirmLayout.addView(mCancleBt);

		mainLayout.addView(serialconfirmLayout);
		scv.addView(mainLayout);
		setContentView(scv);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The flag is the reward amount. With flag 6, MainActivity's callback adds 6 to its stored
	 * crystal count. Both branches mark the code as used and finish the activity before the toast
	 * is shown.
	 */
	protected void ActionToGameAC(int flag){
		mfuqianac = FuQianInterfaceAgentActive.mfuqianinterfaceac;
		if (mfuqianac != null){
			mfuqianac.FuQianCBAC(flag, "1223");
			saveOldserialNumber();
			finish();
			Toast.makeText(FuQianActivityActive.this, "兑换成功！礼包到账，请进入游戏查看。", Toast.LENGTH_SHORT).show();
		}
		else {
			// With no callback, the reward is deferred: MainActivity sees isnormal false on its
			// next click and adds the crystals itself.
			FuQianInterfaceAgentActive.isnormal = false;
			saveOldserialNumber();
			finish();
			Toast.makeText(FuQianActivityActive.this, "解锁异常，请重新点击一次礼包兑换按钮，领取道具。", Toast.LENGTH_LONG).show();
		}
	}

	class NumConfirmListner implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			String temActCode = mInputNum.getText().toString();
			if (temActCode==null||temActCode.equals("")){
				Toast.makeText(FuQianActivityActive.this, "请输入激活码！", Toast.LENGTH_LONG).show();
			}
			else {
				// a code needs at least a two-character head and tail
				if (temActCode.length() < 2){
					Toast.makeText(FuQianActivityActive.this, "亲，激活码输入错误！", Toast.LENGTH_LONG).show();
					return;
				}
				// Example: "tx123xj" gives head "tx" and tail "xj" and takes the first branch with
				// flag 6. "jh99xj" gives flag 3, but only while the used flag is 0. In a code of
				// length 2 or 3 the head and tail overlap, so "txj" also matches the first branch.
				String StrHead=temActCode.substring(0, 2);
				String StrTail=temActCode.substring(temActCode.length()-2,temActCode.length());
				Log.d("hdk", "input code is---="+temActCode+"  StrHead="+StrHead+"  StrTail="+StrTail);
				if (StrHead.equals(ActivHead)&&StrTail.equals(Activtail)){
					Toast.makeText(FuQianActivityActive.this, "恭喜您，兑换礼包成功！请保存。", Toast.LENGTH_LONG).show();
					ActionToGameAC(6);
					saveOldserialNumber();
				}else if (StrHead.equals(JHHead)&&StrTail.equals(JHtail)&& readOldserialNumber()==0){
					Toast.makeText(FuQianActivityActive.this, "恭喜您，兑换礼包成功！请保存。", Toast.LENGTH_LONG).show();
					ActionToGameAC(3);
					saveOldserialNumber();
				}else if (readOldserialNumber()==1){
					Toast.makeText(FuQianActivityActive.this, "亲，礼包只能兑换一次哦！", Toast.LENGTH_LONG).show();
				}
				else {
					Toast.makeText(FuQianActivityActive.this, "亲，激活码输入错误！", Toast.LENGTH_LONG).show();
				}
			}
		}
		
	}

	class CancleListner implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			finish();
		}
		
	}

	/**
	 * commit writes synchronously, so the next readOldserialNumber sees 1 even though the activity
	 * finishes right after.
	 */
	protected void saveOldserialNumber (){
		SharedPreferences myPref = this.getSharedPreferences("mynumber",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = myPref.edit();
		edit.putInt("usednumber",1);
		edit.commit();
	}

	/**
	 * Returns 0 until some code has been accepted on this install, because the key is never
	 * written before that.
	 */
	private int readOldserialNumber (){
		SharedPreferences myPref = this.getSharedPreferences("mynumber",Context.MODE_PRIVATE);
		mUsedNumber =myPref.getInt("usednumber",0);
		return mUsedNumber;
	}

}
