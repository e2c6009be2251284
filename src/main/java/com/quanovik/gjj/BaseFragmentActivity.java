/*
 * Empty Sherlock fragment-activity base shared by fragment-hosting screens such as
 * AreaTabActivity.
 */
package com.quanovik.gjj;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class BaseFragmentActivity extends SherlockFragmentActivity {
}
