/*
 * Shows the confirmation of a withdrawal appointment, built from values passed in the launching
 * Intent. It displays the number, the date and time joined by a space, and the service point, and
 * fixes the type and the header title to 提取预约. Fields marked @ViewInject are filled by
 * ViewUtils.inject after the layout is set. The finish button returns to YwyyActivity and clears
 * the screens above it, while the header buttons go back or home.
 */
package com.quanovik.gjj.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.gjj.BaseActivity;
import com.quanovik.gjj.MainoneActivity;
import com.hxyd.zzgjj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class YesActivity extends BaseActivity {
    private String shijiantext;
    private String riqitext;
    private String wangdiantext;
    private String bianhaotext;
    private String leixingtext;
    @ViewInject(R.id.header_title)
    private TextView headertitle;
    @ViewInject(R.id.bianhao)
    private TextView bianhao;
    @ViewInject(R.id.shijian)
    private TextView shijian;
    @ViewInject(R.id.wangdian)
    private TextView wangdian;
    @ViewInject(R.id.leixing)
    private TextView leixing;
    @ViewInject(R.id.wancheng)
    private Button wancheng;
    @ViewInject(R.id.header_icon_back)
    private ImageView headerback;// 页头返回
    @ViewInject(R.id.header_icon_home)
    private ImageView headerhome;// 页头返回主页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yes);
        // This must run after setContentView, because the annotated ids are looked up in that
        // layout and every setText call below depends on them.
        ViewUtils.inject(this);
        Intent intent=getIntent();
         shijiantext=intent.getStringExtra("date");
         riqitext=intent.getStringExtra("time");
         wangdiantext=intent.getStringExtra("orgname");
         bianhaotext=intent.getStringExtra("title");
         bianhao.setText(bianhaotext);
         // The date extra comes first and the time extra second, with one space between them. A
         // missing extra is null, which string concatenation prints as the text null.
         shijian.setText(shijiantext+" "+riqitext);
         wangdian.setText(wangdiantext);
         leixing.setText("提取预约");
        headertitle.setText("提取预约");
        headerback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                    // 返回
                    finish();
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
        headerhome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
            // 返回主页
            Intent i = new Intent(YesActivity.this,
                    MainoneActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.in_from_left,
                    R.anim.out_to_right);
            }
        });
        wancheng.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // CLEAR_TOP removes the screens above an existing YwyyActivity in the back stack,
                // and finish() drops this screen as well, so pressing back from the menu does not
                // return to this confirmation.
                final Intent intent =new Intent(YesActivity.this,YwyyActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);finish();
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }
}
