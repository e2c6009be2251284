/*
 * Lists service records from GmffwpjChatListBean with business type, date and handling branch.
 * Each row switches between a rated and an unrated state based on getFreeflag. Rated rows show the
 * rating text and an arrow, and a tap on the row opens GmywFwpjDetailActivity. Unrated rows show a
 * button that opens GmywFwpjActivity with the record's fields as extras. Both launches cast
 * mContext to Activity to set the transition animation, so the adapter needs an Activity as its
 * context.
 */
package com.quanovik.gjj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovik.gjj.bean.wkf.GmffwpjChatListBean;
import com.quanovik.gjj.ui.wkf.GmywFwpjActivity;
import com.quanovik.gjj.ui.wkf.GmywFwpjDetailActivity;
import com.hxyd.zzgjj.R;

import java.util.List;

/**
 * @Description   服务评价消息列表adapter
 */
public class GmfwpjChatListAdapter extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater mInflater;
	private List<GmffwpjChatListBean> mList;
	
	public GmfwpjChatListAdapter(Context mContext,
			List<GmffwpjChatListBean> mList) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * position is final because the click listeners below capture it. Each listener reads mList at
	 * click time, so it uses whatever bean sits at that index when tapped.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.item_gmfwpj_chatlist, parent, false);
			holder = new ViewHolder();
			holder.tv_gmfwpj_busitype=(TextView)convertView.findViewById(R.id.tv_gmfwpj_busitype);
			holder.tv_gmfwpj_busidate=(TextView)convertView.findViewById(R.id.tv_gmfwpj_busidate);
			holder.tv_gmfwpj_jbwd=(TextView)convertView.findViewById(R.id.tv_gmfwpj_jbwd);
			holder.tv_gmfwpj_fwpj=(TextView)convertView.findViewById(R.id.tv_gmfwpj_fwpj);
			holder.btn_pj=(Button)convertView.findViewById(R.id.btn_pj);
			holder.arrow_detail=(ImageView)convertView.findViewById(R.id.arrow_detail);
			holder.fwpj_layout=(LinearLayout)convertView.findViewById(R.id.fwpj_layout);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		holder.tv_gmfwpj_busitype.setText(mList.get(position).getTrademsg());		//业务类型
		holder.tv_gmfwpj_busidate.setText(mList.get(position).getTransdate());		//业务时间
		holder.tv_gmfwpj_jbwd.setText(mList.get(position).getAgentinstmsg());		//经办网点
		String pjflg=mList.get(position).getFreeflag();
		// A null or empty flag counts as unrated; the literal's equals call accepts null before
		// the explicit null test runs. Examples: "1" shows 满意, "2" shows 基本满意, and any other
		// non-empty value such as "3" shows 不满意.
		if (!"".equals(pjflg) && pjflg!=null) {
			if ("1".equals(mList.get(position).getFreeflag())) {
				holder.tv_gmfwpj_fwpj.setText("满意");
			}else if ("2".equals(mList.get(position).getFreeflag())) {
				holder.tv_gmfwpj_fwpj.setText("基本满意");
			}else{
				holder.tv_gmfwpj_fwpj.setText("不满意");
			}
			// Visibility is set in both branches because a recycled row may arrive in the other
			// state.
			holder.tv_gmfwpj_fwpj.setVisibility(View.VISIBLE);
			holder.arrow_detail.setVisibility(View.VISIBLE);
			holder.btn_pj.setVisibility(View.GONE);
			
			holder.fwpj_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent fwpj = new Intent(
							mContext,
							GmywFwpjDetailActivity.class);// 评价详情跳转到评价详情页面
					fwpj.putExtra(
							"score",
							mList.get(position)
									.getFreeflag());// 根据返回结果
					fwpj.putExtra(
							"pjdetail",
							mList.get(position)
									.getFreedata());// 满意度评价的评价内容
					fwpj.putExtra(
							"pjdate",
							mList.get(position)
									.getFreedate());// 评价日期
					fwpj.putExtra(
							"freeuse1",
							mList.get(position)
									.getFreeuse1());
					// overridePendingTransition follows startActivity so the in_from_right and
					// out_to_left animations apply to this launch.
					mContext.startActivity(fwpj);
					((Activity) mContext)
					.overridePendingTransition(
							R.anim.in_from_right,
							R.anim.out_to_left);
				}
			});
		}else{
			holder.tv_gmfwpj_fwpj.setVisibility(View.GONE);
			holder.arrow_detail.setVisibility(View.GONE);
			holder.btn_pj.setVisibility(View.VISIBLE);
			// A recycled row may still hold a rated row's detail listener.
			holder.fwpj_layout.setOnClickListener(null);
			
			// Passes the record's date, trade type and message, branch code and name, id under the
			// key "transid", detail and counter number and name to the rating screen.
			holder.btn_pj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent fwpj = new Intent(mContext, GmywFwpjActivity.class);
					fwpj.putExtra("transdate", mList.get(position).getTransdate());
					fwpj.putExtra("tradetype", mList.get(position).getTradetype());
					fwpj.putExtra("trademsg", mList.get(position).getTrademsg());
					fwpj.putExtra("agentinstcode", mList.get(position).getAgentinstcode());
					fwpj.putExtra("agentinstmsg", mList.get(position).getAgentinstmsg());
					fwpj.putExtra("transid", mList.get(position).getId());
					fwpj.putExtra("detail", mList.get(position).getDetail());
					fwpj.putExtra("counternum", mList.get(position).getCounternum());
					fwpj.putExtra("countername", mList.get(position).getCountername());
					mContext.startActivity(fwpj);
					((Activity)mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}
			});
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		TextView tv_gmfwpj_busitype;
		TextView tv_gmfwpj_busidate;
		TextView tv_gmfwpj_jbwd;
		TextView tv_gmfwpj_fwpj;
		Button btn_pj;
		ImageView arrow_detail;
		LinearLayout fwpj_layout;
	}
	
}
