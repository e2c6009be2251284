/*
 * Stand-in for ActionBar-PullToRefresh's PullToRefreshAttacher (not served by Maven Central): a
 * downward pull that starts while the attached view is scrolled to its top starts a refresh and
 * calls the view's OnRefreshListener; the activity ends it with setRefreshComplete.
 */
package uk.co.senab.actionbarpulltorefresh.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public class PullToRefreshAttacher {
	/** How far (in pixels) a pull must go down before it starts a refresh. */
	private static final float PULL_DISTANCE = 100f;

	public interface OnRefreshListener {
		void onRefreshStarted(View view);
	}

	private boolean mRefreshing;

	public void addRefreshableView(final View view, final OnRefreshListener listener) {
		view.setOnTouchListener(new View.OnTouchListener() {
			private float mStartY = -1;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mStartY = isAtTop(view) ? event.getY() : -1;
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					if (mStartY >= 0 && !mRefreshing && event.getY() - mStartY >= PULL_DISTANCE) {
						mStartY = -1;
						setRefreshing(true);
						listener.onRefreshStarted(view);
					}
					break;
				}
				return false;
			}
		});
	}

	private static boolean isAtTop(View view) {
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			return list.getFirstVisiblePosition() == 0
					&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return view.getScrollY() == 0;
	}

	public void setRefreshing(boolean refreshing) {
		mRefreshing = refreshing;
	}

	public void setRefreshComplete() {
		setRefreshing(false);
	}
}
