package com.quanovik.gjj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher in Robolectric, its host here, and walks it as a user would
 * (see the README): mvn -B test -Dtest=StartApp -Dsteps="便民服务,合作楼盘,row:0". -Dscreen names
 * another screen to start (a class under com.quanovik.gjj, "ui.more.YesActivity"), -Dextras the
 * string extras of its intent ("date=2027-01-05,title=YY1"). A step clicks the text shown;
 * "id=text" types into a field, or picks the item showing text in a spinner; "row:N" clicks row N
 * of the list; "pull:down" and "pull:up" pull the list; "ime:id" presses the keyboard's search key
 * in a field; "back" presses the header's back icon. Each screen it reaches is printed, with any toast or dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Deque<Activity> screens = new ArrayDeque<Activity>();
		String start = System.getProperty("screen", "");
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
				"com.quanovik.gjj." + (start.isEmpty() ? "MainoneActivity" : start));
		for (String extra : System.getProperty("extras", "").split(",")) {
			if (extra.contains("=")) {
				intent.putExtra(extra.substring(0, extra.indexOf('=')).trim(), extra.substring(extra.indexOf('=') + 1).trim());
			}
		}
		screens.push(Ui.open(intent));
		Ui.settle();
		System.out.println(Ui.screen(screens.peek()));
		Dialog shownDialog = null;
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.trim().isEmpty()) {
				continue;
			}
			step = step.trim();
			Activity screen = screens.peek();
			System.out.println("> " + step);
			ShadowToast.reset();
			if (step.equals("back")) {
				screen.findViewById(id(screen, "header_icon_back")).performClick();
			} else if (step.startsWith("row:")) {
				Ui.clickRow((ListView) find(screen.getWindow().getDecorView(), ListView.class), Integer.parseInt(step.substring(4)));
			} else if (step.startsWith("pull:")) {
				Ui.pull((PullToRefreshListView) find(screen.getWindow().getDecorView(), PullToRefreshListView.class), step.endsWith("down"));
			} else if (step.startsWith("ime:")) {
				((TextView) screen.findViewById(id(screen, step.substring(4)))).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			} else if (step.contains("=")) {
				Ui.type(screen, id(screen, step.substring(0, step.indexOf('='))), step.substring(step.indexOf('=') + 1));
			} else {
				Ui.click(screen, step);
			}
			Ui.settle();
			Activity next = Ui.next(screen);
			if (next != null) {
				screens.push(next);
				Ui.settle();
			} else if (screen.isFinishing() && screens.size() > 1) {
				screens.pop();
			}
			System.out.println(Ui.screen(screens.peek()));
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
				shownDialog = dialog;
				System.out.println(Ui.screen("dialog", dialog.getWindow().getDecorView()));
			}
		}
	}

	private static int id(Activity screen, String name) {
		return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
	}

	private static android.view.View find(android.view.View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
