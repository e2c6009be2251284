/*
 * Presents the 业务预约 menu and sends each tap to its screen, putting a title under the extra key
 * titleId. The activity listens to the three rows itself, and onClick picks the target by view id.
 * openActivityByLogin applies the same login check for any target class that takes an int title.
 * The header back button finishes the screen, and the home button starts MainoneActivity on top of
 * it.
 */
package com.quanovik.gjj.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.GjjApplication;
import com.quanovik.gjj.MainoneActivity;
import com.quanovik.gjj.ui.wkf.WdyyActivity;
import com.quanovik.gjj.ui.wkf.ZxyyActivity;
import com.quanovik.gjj.ui.wkf.ZysxActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;

/**
 * Appointment menu. Withdrawal booking and notes open directly, while my appointments is gated on
 * needsLogin().
 */
public class YwyyActivity extends BaseActivity implements OnClickListener {

    private TextView headertitle;// 页头标题
    private ImageView headerback;// 页头返回
    private ImageView headerhome;// 页头返回主页
    private RelativeLayout tqywyy;
    private RelativeLayout wdyy;
    private RelativeLayout zysx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywyy);
        ViewUtils.inject(this);

        headertitle = (TextView) findViewById(R.id.header_title);// 页头标题
        headerback = (ImageView) findViewById(R.id.header_icon_back);// 页头返回
        headerhome = (ImageView) findViewById(R.id.header_icon_home);// 页头返回主页
        headertitle.setText("业务预约");
        tqywyy = (RelativeLayout) findViewById(R.id.yuyue_tqywyy);
        wdyy = (RelativeLayout) findViewById(R.id.yuyue_wdyy);
        zysx = (RelativeLayout) findViewById(R.id.yuyue_zysx);
        // All three rows report to onClick below through this activity, so a new row needs both a
        // listener here and a case in that switch.
        tqywyy.setOnClickListener(this);
        wdyy.setOnClickListener(this);
        zysx.setOnClickListener(this);
        // 返回
        headerback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
                // This reverses the right-in, left-out animation used when the menu opens a
                // screen, so going back slides the other way.
                overridePendingTransition(R.anim.in_from_left,
                        R.anim.out_to_right);
            }
        });

        // 首页
        headerhome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // MainoneActivity starts with no flags and this menu is not finished, so the menu
                // stays in the back stack.
                Intent i = new Intent(YwyyActivity.this, MainoneActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.in_from_left,
                        R.anim.out_to_right);
            }
        });
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.yuyue_tqywyy:// 提取预约
            Intent intent = new Intent(this, ZxyyActivity.class);
            // Here titleId carries a string resource id as an int, whereas the other two entries
            // put literal text under the same key.
            intent.putExtra("titleId", R.string.gryw_tqyy);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            break;

        case R.id.yuyue_wdyy:// 我的预约，需要登录
            // Same gate as openActivityByLogin. The target opens only when needsLogin() returns
            // false, otherwise LoginActivity slides up from the bottom.
            if (GjjApplication.getInstance().needsLogin()) {
                Intent intent_login = new Intent(this, LoginActivity.class);
                startActivity(intent_login);
                // An exit animation of 0 keeps this menu still while the login screen slides up
                // over it.
                overridePendingTransition(R.anim.bottom_to_top, 0);
            } else {
                Intent wdyyintent = new Intent(this, WdyyActivity.class);
                wdyyintent.putExtra("titleId", "我的预约");
                startActivity(wdyyintent);
                overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
            }
            break;
        case R.id.yuyue_zysx://注意事项
            Intent zysxintent=new Intent(this,ZysxActivity.class);
            zysxintent.putExtra("titleId", "注意事项");
            startActivity(zysxintent);
            overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
            break;
        default:
            break;
        }
    }

    /**
     * Starts targetClass with titleid boxed under the titleId key when no login is needed.
     * Otherwise it opens LoginActivity with the bottom-up animation, the same two branches as the
     * my-appointments case.
     */
    private void openActivityByLogin(Class targetClass, int titleid) {
        // 如果还没登录，先去登录
        if (GjjApplication.getInstance().needsLogin()) {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
            overridePendingTransition(R.anim.bottom_to_top, 0);
        } else {
            Intent intent = new Intent(this, targetClass);
            intent.putExtra("titleId", Integer.valueOf(titleid));
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
