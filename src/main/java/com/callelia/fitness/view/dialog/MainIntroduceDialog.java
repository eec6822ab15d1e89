/*
 * Shows a pop-up carousel of promotional images, one ViewPager page per entry of the supplied
 * list, with a row of dot indicators under it. The constructor copies the list (doubling a
 * two-entry list) and sets the content view. It then calls initView, which wires the pager, builds
 * pages and dots through createBannerTab and createBannerImage, and loads the animations. Tapping
 * an image dismisses the dialog and opens a screen chosen by the entry's type. dismiss clears the
 * data and plays the exit animation, and only when that animation ends is the window really
 * closed.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qmall.common.webview.QMallWebViewActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.slim.vo.MainIntroduceListDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainIntroduceDialog extends Dialog {

	private MainActivity mMainActivity;
	private ViewPager mViewPager;

	private ShoppingmallViewPagerAdapter pagerAdapter;
	private LinearLayout mPageTabLayout;

	private ArrayList<View> mBannerImageList = new ArrayList<View>();
	private ArrayList<ImageView> mBannerTabList = new ArrayList<ImageView>();
	private Button dismiss_btn;
	private View alertView;
	private List<MainIntroduceListDto> mainIntroduceListDto = new ArrayList<>();
	/**
	 * True when the caller passed exactly two entries; the page list then holds four entries but
	 * only two dots are created, and setCurrentBanner maps the page to a dot with a modulo.
	 */
	private boolean isTwo = false;
	public MainIntroduceDialog(Context context, int theme) {
		super(context, theme);
	}

	protected MainIntroduceDialog(Context context, boolean cancelable,
								  DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private RelativeLayout mViewpagerLayout;

	/**
	 * The view is inflated with a null parent. It gets its layout params only when setContentView
	 * attaches it, so initView, which reads alertView.getLayoutParams() and finds child views
	 * through the dialog, must run after setContentView.
	 */
	@SuppressLint("InflateParams") 
	public MainIntroduceDialog(final MainActivity mMainActivity,List<MainIntroduceListDto> mainIntroduceListDto) {
		super(mMainActivity, R.style.Login_Dialog_Alert_Theme);
		this.mMainActivity = mMainActivity;
		alertView = LayoutInflater.from(mMainActivity).inflate(
				R.layout.alert_dialog_main_introduce, null);
		this.mainIntroduceListDto.clear();
		// Example: entries A and B become A, B, A, B, so the pager has four pages while the dots
		// still count two; lists of any other size are copied unchanged.
		if(mainIntroduceListDto.size() == 2) {
			isTwo = true;
			List<MainIntroduceListDto> mainIntroduceListDto2 = new ArrayList<>();
			mainIntroduceListDto2.clear();
			mainIntroduceListDto2.addAll(mainIntroduceListDto);
			this.mainIntroduceListDto.addAll(mainIntroduceListDto);
			this.mainIntroduceListDto.addAll(mainIntroduceListDto2);
		}else {
			isTwo = false;
			this.mainIntroduceListDto.addAll(mainIntroduceListDto);
		}
		setContentView(alertView);
		initView();
	}

	private void initView() {

		this.mViewPager = (ViewPager) this
				.findViewById(R.id.activity_viewpager);
		this.mPageTabLayout = (LinearLayout) this
				.findViewById(R.id.activity_page_tab_layout);
		this.mViewpagerLayout = (RelativeLayout) this.findViewById(R.id.viewpager_layout);
		this.dismiss_btn = (Button) findViewById(R.id.dismiss_btn);
		// The dialog is 90% of the screen width, e.g. 1080 px gives 972 px.
		alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.9);
		// The adapter gets the same list object that createBannerImage later fills, and
		// createBannerTab hands it over again through setListViews before notifyDataSetChanged
		// refreshes the pager.
		pagerAdapter = new ShoppingmallViewPagerAdapter(
				this.mBannerImageList);

		this.mViewPager.setAdapter(this.pagerAdapter);
		this.mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {

						// 当前页改变，就设置当前活动页的下标点
						MainIntroduceDialog.this.setCurrentBanner();
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
		// Builds pages and dots from mainIntroduceListDto, so the list must be filled before
		// initView runs.
		this.createBannerTab();
		this.pagerAdapter.notifyDataSetChanged();

		this.initAnimation();

	}

	/**
	 * 创建Banner图片的tab
	 * */
	private void createBannerTab() {

		// Clears the dots, pages and tab list first so that a repeated call rebuilds them instead
		// of appending duplicates.
		this.mPageTabLayout.removeAllViews();
		this.mBannerImageList.clear();
		this.mBannerTabList.clear();
		int interval_pixels = UIUtils.dip2px(mMainActivity, 10);
		// Height keeps an 820:630 ratio against the dialog width minus a 10dp gap. Example: width
		// 1080 and dip2px giving 30 px yields (972 - 30) * 820 / 630 = 1226 px with integer
		// division.
		this.mViewpagerLayout.getLayoutParams().height = (((int) (ApplicationEx.getInstance().getWidthPixels() * 0.9) - interval_pixels)  * 820) / 630 ;


		int length = this.mainIntroduceListDto.size();
		// Dots are hidden when there is at most one page, including an empty list.
		if (length > 1) {
			this.mPageTabLayout.setVisibility(View.VISIBLE);
		} else {
			this.mPageTabLayout.setVisibility(View.GONE);
		}
		for (int i = 0; i < length; i++) {

			this.createBannerImage(i);
			if(isTwo) {
				// In the doubled case only loop indexes 0 and 1 add a dot, so four pages share two
				// dots.
				if(i < 2) {
					ImageView mBannerTab = new ImageView(this.mMainActivity);
					if (i == 0) {
						mBannerTab
								.setBackgroundResource(R.drawable.circle_banner_white);
					} else {
						mBannerTab
								.setBackgroundResource(R.drawable.circle_banner_gray);
					}

					LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					// Margins are raw pixels, not converted from dp.
					mBannerTabParams.setMargins(20, 10, 0, 0);
					mBannerTab.setLayoutParams(mBannerTabParams);
					this.mBannerTabList.add(mBannerTab);
					this.mPageTabLayout.addView(mBannerTab);
				}
			}else {
				ImageView mBannerTab = new ImageView(this.mMainActivity);
				if (i == 0) {
					mBannerTab
							.setBackgroundResource(R.drawable.circle_banner_white);
				} else {
					mBannerTab
							.setBackgroundResource(R.drawable.circle_banner_gray);
				}

				LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				mBannerTabParams.setMargins(20, 10, 0, 0);
				mBannerTab.setLayoutParams(mBannerTabParams);
				this.mBannerTabList.add(mBannerTab);
				this.mPageTabLayout.addView(mBannerTab);
			}

		}

		this.pagerAdapter.setListViews(this.mBannerImageList);
	}

	/**
	 * Adds one rounded, stretched image page for entry i. A tap routes on the type: 0 opens the
	 * mall web view, 1 goes through jumpToWebView, 2 treats clickUrl as a topic id, and 3 treats
	 * clickUrl as a feed id. Any other type only dismisses.
	 */
	private void createBannerImage(int i) {
		final MainIntroduceListDto dto = this.mainIntroduceListDto.get(i);
		RoundedImageView imageview = new RoundedImageView(this.mMainActivity);
		imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		GlideUtil.loadMainDialog(mMainActivity, dto.getImgUrl(), imageview);
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing first clears mainIntroduceListDto, but dto is captured here as a
				// final local, so the switch still reads it.
				MainIntroduceDialog.this.dismiss();
				if (!StringUtils.isEmpty(dto.getName())) {
				}
				switch (dto.getType()) {
					case 0:
						QMallWebViewActivity.launchActivity(mMainActivity, null, "true");
						break;
					// 活动类型
					case 1:
						jumpToWebView(dto);
						break;
					// 话题类型
					case 2:
						String topicid = dto.getClickUrl();
						TopicVO topicDto = new TopicVO();
						topicDto.setTopicid(topicid);
						TopicDetialActivity.launchActivity(mMainActivity, topicDto, "banner");
						break;
					// 帖子类型
					case 3:
						String feedid = dto.getClickUrl();
						FeedDetailActivity.launchActivity(mMainActivity, feedid, null);
						break;

				}
			}
		});

		this.mBannerImageList.add(imageview);
	}

	/**
	 * When the param needs login, the user id is appended to the URL for logged-in users, and
	 * logged-out users get no screen at all. Otherwise the URL opens unchanged.
	 */
	private void jumpToWebView(MainIntroduceListDto dto) {
		String param = dto.getParam();
		String url = dto.getClickUrl();
		if (SettingAnounceActivity.isNeedLoginJumpToWebView(param)) {
			if (Utils.isLogin(mMainActivity)) {
				url = UrlParseUtils.appendParam(url, "userid", ApplicationEx.getInstance().getServerId());
				SettingAnounceActivity.launcherActivity(mMainActivity, "活动", param, url, true, true);
			} else {
				return;
			}
		} else {
			SettingAnounceActivity.launcherActivity(mMainActivity, "活动", param, url, true, true);
		}

	}

	/**
	 * Highlights the dot at currentItem % dot count. Example: two dots and page 3 give 3 % 2 = 1,
	 * so the second dot turns white. With no dots the loop never runs, so no modulo by zero
	 * happens.
	 */
	private void setCurrentBanner() {

		int length = this.mBannerTabList.size();
		for (int i = 0; i < length; i++) {

			this.mBannerTabList
					.get(i)
					.setBackgroundResource(
							this.mViewPager.getCurrentItem() % length == i ? R.drawable.circle_banner_white
									: R.drawable.circle_banner_gray);
		}

	}

	/**
	 * Leaves mBannerImageList untouched, so the pages stay in place while the exit animation
	 * plays.
	 */
	private void clearData() {
		mBannerTabList.clear();
		mainIntroduceListDto.clear();
		mPageTabLayout.removeAllViews();
	}

	// 显示模态对话框动画
	private AnimationSet mModalInAnim;
	// 隐藏模态对话框动画
	private AnimationSet mModalOutAnim;

	/**
	 * 初始化动画
	 */
	private void initAnimation() {
		// The exit listener posts the real close onto alertView's queue after the animation ends.
		// MainIntroduceDialog.super.dismiss() skips the overridden dismiss, which would only start
		// the animation again.
		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
				R.anim.alert_dialog_modal_in);

		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
				R.anim.alert_dialog_modal_out);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				alertView.post(new Runnable() {
					@Override
					public void run() {
						MainIntroduceDialog.super.dismiss();
					}
				});
			}
		});
	}

	/**
	 * 设置按钮的监听器
	 * 
	 * @param l
	 */
	public void setListener(View.OnClickListener l) {
		// A null listener is ignored, so any listener already on the button is kept.
		if (l != null) {
			dismiss_btn.setOnClickListener(l);
		}
	}

	@Override
	protected void onStart() {
		// The entry animation runs each time the dialog starts.
		alertView.startAnimation(mModalInAnim);
	}

	@Override
	public void show() {
		alertView.setVisibility(View.VISIBLE);
		super.show();
	}

	@Override
	public void dismiss() {
		// Only starts the exit animation; the window is closed by the animation listener set in
		// initAnimation.
		clearData();
		alertView.startAnimation(mModalOutAnim);
	}

}
