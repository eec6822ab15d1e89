/*
 * Builds the rows of a comment list from a list of CommentVO records, one row per record. For each
 * row, getView reuses a cached ListItemView holder and fills in the avatar, nickname, relative
 * post time and either a like/sympathy remark or the comment text. It then wires click handlers:
 * copy or report on the text, report on the report link, an EventBean posted through the
 * ClassConcrete singleton on the row, and navigation to the sender's home page or the login screen
 * on the avatar.
 */
package com.callelia.fitness.ui.community.exchange.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**交流区评论列表逐个属性说明:
 * ex_comment_item_user_icon        $ 评论用户头像
 * ex_comment_item_user_name        $ 评论用户昵称
 * ex_comment_item_remark           $ 评论标识,(0:评论1:赞2:同情)
 * ex_comment_item_remark_name      $ 评论标识名称
 * ex_comment_item_post_time        $ 评论时间
 * ex_comment_item_message          $ 评论的具体信息内容
 */
public class ExCommentListAdapter extends BaseAdapter {
	
	 private BaseActivity mContext;
     private LayoutInflater listContainer;              //视图容器
     /**
      * Held by reference, not copied, so changes the caller makes to this list show up as rows
      * once the list view is refreshed.
      */
     private ArrayList<CommentVO> listItems;  //记录所有评论内容
     /**
      * One listener instance is shared by every avatar load in this adapter.
      */
     private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

     //评论列表适配器构造
     public ExCommentListAdapter(BaseActivity mContext, ArrayList<CommentVO> listItems) {
         this.mContext = mContext;
         listContainer = LayoutInflater.from(mContext);
         this.listItems = listItems;
     }

    
     
     
     //item数目
	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed here; getView reads listItems directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ListItemView listItemView;
		// A fresh row is inflated only when there is no recycled view; the holder stored as its
		// tag lets later reuse skip every findViewById lookup.
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(R.layout.adapter_ex_comment_list_item, null);
			listItemView = new ListItemView();
			
			listItemView.ex_comment_item_root_layout=(LinearLayout)convertView.findViewById(R.id.ex_comment_item_root_layout);
			// 获取控件对象
			listItemView.ex_comment_item_user_icon = (ImageView) convertView.findViewById(R.id.ex_comment_item_user_icon);
			listItemView.ex_comment_item_user_name = (TextView) convertView.findViewById(R.id.ex_comment_item_user_name);
			listItemView.ex_comment_item_remark = (TextView) convertView.findViewById(R.id.ex_comment_item_remark);
			listItemView.ex_comment_item_remark_name = (TextView) convertView.findViewById(R.id.ex_comment_item_remark_name);
			listItemView.ex_comment_item_post_time = (TextView) convertView.findViewById(R.id.ex_comment_item_post_time);
			listItemView.ex_comment_item_message = (TextView) convertView.findViewById(R.id.ex_comment_item_message);
			listItemView.ex_comment_item_report=(TextView)convertView.findViewById(R.id.ex_comment_item_report);

			// 设置控件集到convertView
			convertView.setTag(listItemView);
			
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// Everything below runs on both new and recycled rows, so each view's text, visibility and
		// listener is reset to match the comment at this position.
		final CommentVO listItem = listItems.get(position);
		// Avatar loading goes through the activity's shared image loader with its round display
		// options.
		mContext.imageLoader.displayImage(listItem.getSenderpic(), listItemView.ex_comment_item_user_icon, mContext.roundWomanOptions, animateFirstListener);
		listItemView.ex_comment_item_user_name.setText(listItem.getSendernickname());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// The stored creation time is parsed with the minute-precision pattern and then shown
			// as a relative time by DateUtils.
			listItemView.ex_comment_item_post_time.setText(DateUtils.getDisTime(format.parse(listItem.getCreatetime())));
		} catch (ParseException e) {
			// If parsing fails, the stack trace is printed and the time view is not updated.
			e.printStackTrace();
		}
		// Flag 1 and flag 2 are reactions without text, so the remark label is shown and the
		// message view is hidden.
		if (listItem.getFlag()==1) {
			listItemView.ex_comment_item_remark.setVisibility(View.VISIBLE);
			listItemView.ex_comment_item_message.setVisibility(View.GONE);
			listItemView.ex_comment_item_remark.setText("赞了一下");
		}else if(listItem .getFlag()==2){
			listItemView.ex_comment_item_remark.setVisibility(View.VISIBLE);
			listItemView.ex_comment_item_message.setVisibility(View.GONE);
			listItemView.ex_comment_item_remark.setText("同情了一下");
		}else if(listItem.getFlag()==0){
			//有文字类型信息才赋值
			listItemView.ex_comment_item_remark.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(listItem.getContent())) {
				listItemView.ex_comment_item_message.setVisibility(View.VISIBLE);
				listItemView.ex_comment_item_message.setText(listItem.getContent());
			}else {
				listItemView.ex_comment_item_message.setVisibility(View.GONE);
			}
		}
		
		// Final copy so the anonymous listeners below can read the message view.
		final TextView textView=listItemView.ex_comment_item_message;
		//评论条目里的文字点击操作事件
		listItemView.ex_comment_item_message.setOnClickListener(new View.OnClickListener() {
		     @Override
			public void onClick(View arg0) {
		    	 String[]itemActionArr=new String[]{"复制","举报"};
		    	 // Shows a two-entry popup anchored to the message text; the entry order fixes the
		    	 // action ids, 0 for copy and 1 for report.
		    	 UIUtils.showActionTipClick(mContext, textView, itemActionArr);
		    	 // The item listener goes on the static quickAction3D in UIUtils, replacing any
		    	 // earlier one, so it always acts on this row's comment.
		    	 UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction3D source, int pos, int actionId) {
						//复制
						if (actionId==0) {
							// Copies the text currently shown in the message view, not a fresh
							// read from the comment record.
							Utils.copyMsgToClipboard(mContext,textView.getText().toString());
						}
						//举报
						else if (actionId==1) {
							AlertDialogUtil.informDialog(mContext, listItem);
						}
					}
				});
			}
		});
		listItemView.ex_comment_item_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same report dialog as the popup's second action, reached directly from the
				// report link.
				AlertDialogUtil.informDialog(mContext, listItem);
			}
		});
		listItemView.ex_comment_item_root_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Event type 1, tagged with the row layout's id and carrying the comment, is
				// handed to every observer registered on the ClassConcrete singleton.
				EventBean eventBean=new EventBean(1,R.id.ex_comment_item_root_layout,listItem);
				ClassConcrete.getInstance().postDataUpdate(eventBean);
			}
		});
		listItemView.ex_comment_item_user_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a logged-in user is sent to the sender's personal page, keyed by senderid
				// under targetUserId; otherwise the register/login screen opens with no extras.
				if (Utils.isLogin()) {
		    		Bundle bundle=new Bundle();
		    		bundle.putString("targetUserId", listItem.getSenderid());
		    		Utils.jumpUI(mContext, PersonalHomePageActivity.class, false, false, bundle);
				}else {
					Utils.jumpUI(mContext, RegisterLoginActivity.class, false, false);
				}
			}
		});

		return convertView;
	}


     
     /**
      * View holder stored as a row's tag; it holds references to the row's child views so recycled
      * rows skip the lookups.
      */
     class ListItemView {
    	 LinearLayout ex_comment_item_root_layout;
         ImageView ex_comment_item_user_icon;
         TextView ex_comment_item_user_name;
         TextView ex_comment_item_remark;
         TextView ex_comment_item_remark_name;
         TextView ex_comment_item_post_time;
         TextView ex_comment_item_message;
         TextView ex_comment_item_report;
     }
	
}
