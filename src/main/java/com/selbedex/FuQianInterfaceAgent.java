/*
 * Keeps the activity and FuQianInterface callback given to Init in static fields and opens
 * FuQianActivity with a stored type. getSwitch maps a remotely configured parameter, together with
 * misnormal, to 0, 1 or 2. MainActivity uses that value to choose between opening the screen and
 * granting a reward directly.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

public class FuQianInterfaceAgent {
 public static FuQianInterface mfuqianinterface;
 protected static Activity myActivity = null;
 public static int fuqiantype;
 public static int switchIndex = 0;
 public static boolean misnormal =true;


 /**
  * The constructor only overwrites the static fields, so the last Init call wins.
  */
 private FuQianInterfaceAgent(Activity usActivity,FuQianInterface fuqianinterface) {
  super();
  mfuqianinterface = fuqianinterface;
  myActivity = usActivity;
 }

 public static void Init(Activity activity,FuQianInterface fuqianinterface) {
  new FuQianInterfaceAgent(activity, fuqianinterface);
 }

 /**
  * Relies on Init having run first, because it uses the stored activity.
  */
 public static void StartWeb(){
  StartWeb(myActivity, fuqiantype);
 }

 public static void StartWeb(Activity activity,int fuqiantype){
  FuQianInterfaceAgent.fuqiantype = fuqiantype;
  activity.startActivity(new Intent(activity, FuQianActivity.class));
 }

 public static int getSwitch(Activity act) {
  UMGameAgent.updateOnlineConfig(act);

  String mPayswitch = UMGameAgent.getConfigParams(act, "mxtxpaythree");
  Log.d("hdk", " mxtxpaythree---=" + mPayswitch);
  // Example: a matching value with misnormal true gives 1, and with misnormal false gives 2. Any
  // other value gives 0.
  if (mPayswitch.equals("wanpu")) {
   if (misnormal) {
    switchIndex = 1;
   } else {
    switchIndex = 2;
   }
  } else {
   switchIndex = 0;
  }

  return switchIndex;
 }


}
