/*
 * Registers each created activity with the shared HTQApp instance and logs its concrete class
 * name, so subclasses get both simply by calling super.onCreate.
 */
package com.alnelix.htq.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alnelix.htq.application.HTQApp;

public class BaseActivity extends FragmentActivity {
 @Override
 protected void onCreate( @Nullable Bundle savedInstanceState ) {
  super.onCreate( savedInstanceState );
  HTQApp.getInstance().addActivity( this );
  loggerSimpleName();
 }
 public void loggerSimpleName(){
  Log.d( "当前所处界面 ：",getClass().getSimpleName() );
 }
}
