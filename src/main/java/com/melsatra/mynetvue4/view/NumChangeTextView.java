/*
 * A TextView that counts one step per second from a start value toward an end value on a
 * java.util.Timer thread. Each new number and the listener callbacks are posted to the UI thread
 * through the hosting Activity. Each start replaces any running count, and cancel stops the timer
 * entirely.
 */
package com.melsatra.mynetvue4.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class NumChangeTextView extends TextView{

	public static int MODE_ASC = 10;
	public static int MODE_DES = 11;
	
	Timer timer;
	onNumChangeListener listener;
	int num = 0;
	Activity avtivity;
	
	
	public NumChangeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The context must be an Activity, or this cast throws; the Activity is needed for
		// runOnUiThread.
		avtivity = (Activity) context;
		init();
	}
	
	public NumChangeTextView(Context context) {
		super(context);
		avtivity = (Activity) context;
		init();
	}

	public NumChangeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		avtivity = (Activity) context;
		init();
	}
	
	public void setOnNumChangeListener(onNumChangeListener listener){
		this.listener = listener;
	}
	
	private void init(){
		timer = new Timer();
	}
	
	/**
	 * Example: (3, 5, MODE_ASC) shows 4 after one second and 5 after two, firing onChanged for
	 * each, then onChangeStop on the third tick. The start value itself is never written.
	 */
	public void startTextNumChange(int beginNmu, final int endNum, final int mode) {
		this.num = beginNmu;
		if(listener!=null)
			listener.onChangeStart();
		// Cancelling the old timer first keeps only one count running on this view.
		if(timer!=null)
			timer.cancel();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(MODE_ASC == mode){
					// After reaching endNum, this task cancels itself, so onChangeStop fires once
					// and endNum stays shown; the timer thread lives on until cancel().
					if (num == endNum) {
						onStop();
						cancel();
						return;
					}else if (num < endNum){
						num++ ;
						onNumberChanged(num);
					}
				}else if(MODE_DES == mode){
					if (num == endNum) {
						onStop();
						cancel();
						return;
					}else if (num > endNum){
						num-- ;
						onNumberChanged(num);
					}
				}
				// Zero and negative values are never written, so the text keeps the last positive
				// number shown.
				if (num > 0) {
					changeText(num + "");
				}
			}
		}, 1000, 1000);
	}
	
	/**
	 * Stops the timer thread; a later startTextNumChange creates a new one.
	 */
	public void cancel(){
		if(timer!=null)
			timer.cancel();
		timer = null;
	}
	
	/**
	 * The number is passed as a copy, so the listener sees that tick's value even if the timer has
	 * moved on.
	 */
	private void onNumberChanged(final int num){
		if(listener!=null)
			avtivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onChanged(num);
				}
			});
	}
	
	private void onStop(){
		if(listener!=null)
			avtivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onChangeStop();
				}
			});
	}
	
	
	private void changeText(final String num){
		avtivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setGravity(Gravity.CENTER);
				setText(num);
			}
		});
	}
	
	
	public interface onNumChangeListener{
		
		public void onChanged(int num);
		public void onChangeStart();
		public void onChangeStop();
		
	}
	
}
