/*
 * Adds press feedback to a button: a touch listener dims it to 60% opacity on down and restores
 * full opacity on up or cancel.
 */
package com.quanovik.gjj.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/** 按钮按下时变暗，松开后还原。 */
public class ClickEffect {
	public static void setButtonStateChangeListener(Button button) {
		button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setAlpha(0.6f);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					v.setAlpha(1f);
				}
				// Returning false leaves the event unconsumed, so the button still gets its normal
				// click handling.
				return false;
			}
		});
	}
}
