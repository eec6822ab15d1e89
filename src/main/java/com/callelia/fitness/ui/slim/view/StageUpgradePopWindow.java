/*
 * Shows the user's slimming stage as a timeline of six stages in a dialog, greying stages not yet
 * reached and animating either a move to a new stage or a repeat on the current one. The
 * constructor inflates and binds the layout, then builds the stage views, loads the animations,
 * and reads the plan and the upgrade result. Playback follows a fixed chain: onStart plays the
 * modal-in animation, and when it ends startAnimation runs. When the scroll view reports its
 * animation has ended, the hint text appears, and when that ends the buttons fade in. dismiss
 * plays the modal-out animation, and only when that ends does the dialog really close and unbind
 * its views.
 */
package com.callelia.fitness.ui.slim.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

/**
 * 瘦身阶段升级提示对话框
 * 
 */
public class StageUpgradePopWindow extends Dialog {
    /**
     * Set by the ButterKnife bind in the constructor and released once the modal-out animation
     * ends.
     */
    private Unbinder unbinder;

	/**
	 * Used when the upgrade leaves the stage code unchanged; the scroll view then runs its loop
	 * animation.
	 */
	public static final String TYPE_ANIMATION_LOOP = "LOOP_SCHEMA";
	public static final String TYPE_ANIMATION_JUMP = "JUMP_SCHEMA";
	@BindView(R.id.animation_repeat_button)
	TextView repeatButton;
	@BindView(R.id.animation_dismiss_button)
	TextView dismissButton;
	@BindView(R.id.button_layout)
	RelativeLayout buttonLayout;
	@BindView(R.id.hint_text)
	TextView hintText;

	/**
	 * Starts as the jump type, and initData overwrites it before any animation plays.
	 */
	private String animationType = TYPE_ANIMATION_JUMP;

	/**
	 * Centre of the marker circle, recomputed on each startAnimation run from the current stage's
	 * line view.
	 */
	float circleX;
	float circleY;
	// 每段线宽dp
	private final int VIEW_WIDTH_DP = 120;
	// 显示焦点View的父View
	SmoothScrollHorizontalScrollView horizontalScrollView;

	/**
	 * These four lists are filled in stage order by initView, so index i belongs to stage code i +
	 * 1.
	 */
	List<View> lineViews = new ArrayList<View>();
	List<View> pointViews = new ArrayList<View>();
	List<ImageView> images = new ArrayList<ImageView>();
	List<TextView> textViews = new ArrayList<TextView>();
	// 各个阶段名称
	String[] stageNames = new String[] { "适应阶段", "入门阶段", "燃脂阶段", "加速阶段", "曲线阶段", "易瘦体质阶段" };
	// 每个焦点View的线
	int[] lineViewsId = new int[] { R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6 };
	// 每个焦点View的点
	int[] pointsId = new int[] { R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5, R.id.point6 };
	// 每个焦点View的图片
	int[] imagesId = new int[] { R.id.stage_image_1, R.id.stage_image_2, R.id.stage_image_3, R.id.stage_image_4, R.id.stage_image_5, R.id.stage_image_6 };
	// 图片资源
	int[] imagesDrawableId = new int[] { R.drawable.slim_plan_stage_1_shiying, R.drawable.slim_plan_stage_2_rumen, R.drawable.slim_plan_stage_3_ranzhi, R.drawable.slim_plan_stage_4_jiasu, R.drawable.slim_plan_stage_5_quxian,
			R.drawable.slim_plan_stage_6_yishou };
	// 每阶段名称TextView
	int[] textsIds = new int[] { R.id.stage_name_text_1, R.id.stage_name_text_2, R.id.stage_name_text_3, R.id.stage_name_text_4, R.id.stage_name_text_5, R.id.stage_name_text_6 };
	// 每个阶段体重
	private double[] hintWeightValues = new double[3];

	/**
	 * The pixel width of one stage segment, converted from VIEW_WIDTH_DP.
	 */
	int lineWidth;
	private int mScreenWidth;
	private Animation buttonLayoutAnimation;
	private AnimationSet hintTextAnimation;
	float radius;

	private UserSchemaStageModel userSchemaStage;
	private UserSlimSchemaModel userSlimSchema;
	private UserSchemaStageModel upgradeSchemaStage;
	/**
	 * Stage codes start at 1, which is why they are turned into list and array indexes with "- 1".
	 */
	private int currentStageCode;
	private int upgradeStageCode;
	private ISlimDao slimDao;
	private ISlimService slimService;
	private UserModel currentUser;

	Context context;
	ApplicationEx applicationEx;

	View convertView;

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	public StageUpgradePopWindow(Context context, ApplicationEx applicationEx) {
		// Touching outside the dialog and pressing back cannot close it, so the dismiss button is
		// the only way out.
		super(context, R.style.Login_Dialog_Alert_Theme);
		// 流程是：
		// 1.初始化view
		// 2.加载动画 3.初始化数据 4.‘恭喜升级(重复动画) 或 ’ 5. 动画

		this.context = context;
		this.applicationEx = applicationEx;
		convertView = (LayoutInflater.from(context)).inflate(
				R.layout.layout_slim_stage_list, null);
		setContentView(convertView);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		unbinder = ButterKnife.bind(this, convertView);

		// Order matters: initData writes hintText, which exists only after ButterKnife has bound
		// the views above.
		initView();
		initAnimation();
		initData();
	}

	private void initView() {
		horizontalScrollView = (SmoothScrollHorizontalScrollView) convertView
				.findViewById(R.id.scrollView);

		// The fixed bound of 6 matches the length of every id array, and each image starts out
		// greyed.
		for (int i = 0; i < 6; i++) {
			lineViews.add(convertView.findViewById(lineViewsId[i]));
			pointViews.add(convertView.findViewById(pointsId[i]));
			images.add((ImageView) convertView.findViewById(imagesId[i]));
			grey((ImageView) convertView.findViewById(imagesId[i]),
					imagesDrawableId[i]);
			textViews.add((TextView) convertView.findViewById(textsIds[i]));
		}

		lineWidth = DisplayUtils.dip2px(context, VIEW_WIDTH_DP);
		mScreenWidth = DisplayUtils.getScreenWidth(context);
		// A 5 dp radius that sets how far the marker circle sits above its line.
		radius = DisplayUtils.dip2px(context, 5);
	}

	/**
	 * The repeat button replays the timeline with the same stage codes that initData stored.
	 */
	@OnClick({ R.id.animation_repeat_button , R.id.animation_dismiss_button })
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.animation_repeat_button:
				startAnimation(currentStageCode, upgradeStageCode);
				break;
			case R.id.animation_dismiss_button:
				dismiss();
				break;
			default:
				break;
		}
	}

	private void initAnimation() {

		// When the entrance animation ends, the stage animation starts, so the timeline never
		// plays before the dialog is in place.
		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_in);
		mModalInAnim.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				startAnimation(currentStageCode, upgradeStageCode);
			}
		});

		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_out);
		mModalOutAnim.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {

				// Calls the base dismiss directly, because the overridden dismiss would start this
				// same out animation again; posting runs the close after this callback returns.
				convertView.post(()-> StageUpgradePopWindow.super.dismiss());

				// 取消view注入
				unbinder.unbind();

			}
		});

		/** 动画集-动画后文字的出现动画 */
		hintTextAnimation = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.animation_stage_hint_scale_alpha);
		// 动画文字结束后出现按钮动画
		hintTextAnimation.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationEnd(Animation animation) {
				StageUpgradePopWindow.this.buttonLayout.setVisibility(View.VISIBLE);
				StageUpgradePopWindow.this.buttonLayout
						.startAnimation(buttonLayoutAnimation);
			}
		});

		/** 出现按钮的动画 */
		buttonLayoutAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.animation_stage_button_alpha);
		// Replaces whatever duration the animation resource gives with 600 ms.
		buttonLayoutAnimation.setDuration(600);

	}

	private void initData() {
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		slimService = applicationEx.getServiceHelper().getSlimService();
		currentUser = applicationEx.getCurrentUser();

		// 用户当前体脂计划
		userSlimSchema = slimDao.getUserSlimSchema();
		// 用户当前阶段
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		// The service works out the stage after upgrading; comparing its code with the current one
		// below picks the animation type.
		upgradeSchemaStage = slimService.upgradeSchemaStage(userSlimSchema,
				userSchemaStage, currentUser);
		currentStageCode = userSchemaStage.getStageCode();
		upgradeStageCode = upgradeSchemaStage.getStageCode();
		double currentWeight = userSlimSchema.getCurrentWeight();

		// An equal code means the user stays in the same stage, so the loop animation and a "not
		// quite there" message are used.
		if (currentStageCode == upgradeStageCode) {
			animationType = TYPE_ANIMATION_LOOP;
			hintText.setText("您的当前体重为 " + currentWeight + "kg\n" + "距离下阶段目标还差一点点");
		} else {
			animationType = TYPE_ANIMATION_JUMP;
			// stageNames is zero-based; for example, upgrade code 3 shows the third name, with the
			// accent colour applied to it.
			hintText.setText(Html.fromHtml("您当前体重为 " + currentWeight
					+ "kg<br/>恭喜您成功进入<font color='#E8A387'>"
					+ stageNames[upgradeStageCode - 1] + "</font>"));
		}

		setWeightLimit();

	}

	/** 设置基准线体重范围 */
	private void setWeightLimit() {
		// Fills the three baseline weights from highest to lowest. Men get high, mid and low
		// standard; anyone else gets mid, low and the female lowest weight.
		if ("男".equals(userSlimSchema.getGender())) {
			hintWeightValues[0] = userSlimSchema.getHighStandardWeight();
			hintWeightValues[1] = userSlimSchema.getMidStandardWeight();
			hintWeightValues[2] = userSlimSchema.getLowStandardWeight();
		} else {
			hintWeightValues[0] = userSlimSchema.getMidStandardWeight();
			hintWeightValues[1] = userSlimSchema.getLowStandardWeight();
			hintWeightValues[2] = userSlimSchema.getFemaleLowestWeight();
		}
	}

	@Override
	protected void onStart() {
		convertView.startAnimation(mModalInAnim);
	}

	@Override
	public void dismiss() {
		// Plays the exit animation instead of closing at once; its listener does the real dismiss.
		convertView.startAnimation(mModalOutAnim);
	}

	public void startAnimation(int currentStage, int upgradeStage) {

		/** 隐藏动画文字及按钮 */
		buttonLayout.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);

		horizontalScrollView.clearAnimation();

		// For example, with currentStage 3, indexes 0 and 1 get full colour and dark text, index 2
		// is grey with accent text, and indexes 3 to 5 are grey with light text.
		for (int i = 0; i < images.size(); i++) {
			// 所有灰色图片(模拟恢复没达到前状态)
			if (i >= currentStage - 1) {
				// 灰色
				grey(images.get(i), imagesDrawableId[i]);
				// 当前阶段文字颜色
				if (i == currentStage - 1) {
					textViews.get(i).setTextColor(Color.parseColor("#E8A387"));
				} else {
					textViews.get(i).setTextColor(Color.parseColor("#888888"));
				}
			} else {
				// 原色
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at half width and height, so a quarter of the pixels, the same as grey
				// does.
				options.inSampleSize = 2;

				Bitmap bitmap = BitmapFactory.decodeResource(
						context.getResources(), imagesDrawableId[i], options);
				images.get(i).setImageBitmap(bitmap);

				textViews.get(i).setTextColor(Color.parseColor("#444444"));
			}
		}

		View lineView = lineViews.get(currentStage - 1);
		// The subtraction and division are done in int before becoming float. For example, with a
		// screen of 1080 px and a segment of 360 px, the offset is 360, so scrolling to x - 360
		// centres the current segment.
		float offset = (mScreenWidth - lineWidth) / 2;
		float scrollX = lineView.getX() - offset;
		circleX = lineView.getX() + lineWidth / 2;
		// Places the circle at the horizontal middle of the current segment and two radii above
		// its line.
		circleY = lineView.getY() - 2 * radius;

		// 动画开始前所有view移动到指定位置
		horizontalScrollView.drawBaseStageCircleAndLine(context, currentStage,
				upgradeStage, animationType, circleX, circleY, lineViews,
				pointViews, images, textViews, hintWeightValues);

		if (TYPE_ANIMATION_LOOP.equals(animationType)) {
			// 循环动画
			horizontalScrollView.createLoopAnimation();
		} else {
			// 跳转动画
			horizontalScrollView.createJumpAnimation();

		}

		// 居中偏移
		if (offset > 0) {
			// The end listener that shows the hint text is registered only here, when the segment
			// is narrower than the screen.
			horizontalScrollView.smoothScrollToCurrentStage((int) scrollX);
			// 监听scrollview滚过去后的回调
			horizontalScrollView
					.setAnimationEndListener(new SmoothScrollHorizontalScrollView.AnimationEndListener() {

						@Override
						public void onAnimationEnd() {
							hintText.setVisibility(View.VISIBLE);
							hintText.startAnimation(hintTextAnimation);
						}
					});
		}

	}

	/** 系数为0即为黑白 */
	private void grey(ImageView image, int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				resourceId, options);

		int bmW = bitmap.getWidth();
		int bmH = bitmap.getHeight();
		// An ARGB_4444 canvas the same size as the downsampled bitmap; drawing through a
		// zero-saturation colour matrix turns it to greyscale.
		Bitmap createBitmap = Bitmap.createBitmap(bmW, bmH,
				Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(createBitmap);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0f);
		ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(
				colorMatrix);
		paint.setColorFilter(colorMatrixFilter);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		image.setImageBitmap(createBitmap);

		if (bitmap.isRecycled()) {
			bitmap.recycle();
		}

		if (createBitmap.isRecycled()) {
			createBitmap.recycle();
		}

	}

}
