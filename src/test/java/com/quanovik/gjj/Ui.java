package com.quanovik.gjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives the app's screens as a user would: open, click, type, pull, and wait for the server. */
public final class Ui {
	private Ui() {
	}

	/** Runs the main looper until done holds, so that Volley's answers arrive; fails after 10 s. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the screen");
			}
			idle(20);
		}
	}

	/** Runs the main looper for a while, letting any answer in flight arrive. */
	public static void settle() {
		for (int i = 0; i < 25; i++) {
			idle(40);
		}
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen that from has just started, opened; null if none was. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : open(intent);
	}

	/** The view under root whose text is text, or null. */
	public static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
			return root;
		}
		if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view showing text, or the clickable row that holds it. */
	public static void click(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		if (activity.getCurrentFocus() == null) {
			// as on a device, where the window always holds a focused view
			View focused = activity.getWindow().getDecorView().findFocus();
			shadowOf(activity).setCurrentFocus(focused != null ? focused : view);
		}
		view.performClick();
	}

	/** Focuses the field and types text into it; in a spinner, selects the item that shows text. */
	public static void type(Activity activity, int id, String text) {
		if (activity.findViewById(id) instanceof Spinner) {
			Spinner spinner = activity.findViewById(id);
			for (int i = 0; i < spinner.getCount(); i++) {
				if (find(spinner.getAdapter().getView(i, null, spinner), text) != null) {
					spinner.setSelection(i);
					return;
				}
			}
			throw new AssertionError("no item \"" + text + "\" in " + activity.getResources().getResourceEntryName(id));
		}
		TextView field = activity.findViewById(id);
		field.requestFocus();
		shadowOf(activity).setCurrentFocus(field);
		field.setText(text);
	}

	/** Clicks the row at position of the list (header rows count, as in screen()). */
	public static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Pulls the list down from its top, or up from its bottom, far enough to refresh. */
	public static void pull(PullToRefreshListView view, boolean down) {
		ListView list = view.getRefreshableView();
		list.setSelection(down ? 0 : list.getCount() - 1 - list.getFooterViewsCount());
		idle(50);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = down ? 10 : view.getHeight() - 10;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 40; i++) {
			y += down ? 10 : -10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 41, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The texts a user sees on the screen, list rows included, one a line. */
	public static String screen(Activity activity) {
		return screen(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
	}

	public static String screen(String name, View root) {
		StringBuilder out = new StringBuilder("[" + name + "]\n");
		texts(root, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text.length() > 0) {
				out.append(text).append('\n');
			} else if (hint != null && hint.length() > 0) {
				out.append('(').append(hint).append(")\n");
			}
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				StringBuilder row = new StringBuilder();
				texts(adapter.getView(i, null, (ViewGroup) view), row);
				if (row.length() > 0) {
					String chosen = view instanceof Spinner && ((Spinner) view).getSelectedItemPosition() == i ? " (selected)" : "";
					out.append("  row ").append(i).append(chosen).append(": ").append(row.toString().trim().replace('\n', ' ')).append('\n');
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
