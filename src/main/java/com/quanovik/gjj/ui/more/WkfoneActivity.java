/*
 * Shows the 微客服 menu and sends each tap to its screen. The activity itself listens to all three
 * entry rows, and onClick picks the target by view id. The online-message entry opens its screen
 * directly, while the other two go through openActivity, which can send the user to LoginActivity
 * first. The header back button finishes the screen, and the home button starts MainoneActivity.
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
import com.quanovik.gjj.ui.wkf.FwpjChatListActivity;
import com.quanovik.gjj.ui.wkf.ZxlyActivity;
import com.quanovik.gjj.ui.wkf.ZxzxActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;

public class WkfoneActivity extends BaseActivity implements OnClickListener{

    private TextView headertitle;// 页头标题
    private ImageView headerback;// 页头返回
    private ImageView headerhome;// 页头返回主页
    private RelativeLayout zxly;//在线留言
    private RelativeLayout rgfw;//人工客服
    private RelativeLayout fwpj;//服务评价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wkf_one);
        ViewUtils.inject(this);

        headertitle = (TextView) findViewById(R.id.header_title);// 页头标题
        headerback = (ImageView) findViewById(R.id.header_icon_back);// 页头返回
        headerhome = (ImageView) findViewById(R.id.header_icon_home);// 页头返回主页
        zxly=(RelativeLayout) findViewById(R.id.wkf_zxly);
        rgfw=(RelativeLayout) findViewById(R.id.wkf_rgkf);
        fwpj=(RelativeLayout) findViewById(R.id.wkf_fwpj);

        // All three rows report to onClick below through this activity, so a new row needs both a
        // listener here and a case in that switch.
        zxly.setOnClickListener(this);
        rgfw.setOnClickListener(this);
        fwpj.setOnClickListener(this);

        headertitle.setText("微客服");

        headerback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                	// 返回
                    finish();
                    // The left-in, right-out pair reverses the right-in, left-out animation used
                    // when an entry opens a screen, so going back slides the other way; it is
                    // called right after finish() so it applies to that transition.
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
        headerhome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
            // 返回主页
            Intent i = new Intent(WkfoneActivity.this,
                    MainoneActivity.class);
            // No flags are set and this screen is not finished, so WkfoneActivity stays in the
            // back stack below the new MainoneActivity.
            startActivity(i);
            overridePendingTransition(R.anim.in_from_left,
                    R.anim.out_to_right);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls to default and does nothing, which only matters if this listener
        // is attached to other views.
        switch (v.getId()) {
        // This entry skips the needsLogin() check that the other two entries pass through.
        case R.id.wkf_zxly:// 在线留言
            Intent intent = new Intent(this, ZxlyActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            break;

        case R.id.wkf_rgkf://人工客服
            openActivity(ZxzxActivity.class);
            break;
        
        case R.id.wkf_fwpj://服务评价
            openActivity(FwpjChatListActivity.class);
            break;
        default:
            break;
        }
    }
    
    /**
     * The target opens only when needsLogin() returns false. When it returns true, LoginActivity is
     * shown instead.
     */
    private void openActivity(Class targetClass) {
        // 如果还没登录，先去登录
        if (GjjApplication.getInstance().needsLogin()) {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
            // An exit animation of 0 keeps this menu still while the login screen slides up over
            // it.
            overridePendingTransition(R.anim.bottom_to_top, 0);
        } else {
            Intent intent = new Intent(this, targetClass);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
