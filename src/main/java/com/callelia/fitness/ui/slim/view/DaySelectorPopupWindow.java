/*
 * A bottom popup lets the user pick one day number from 1 to totalDay, laid out as swipeable pages
 * of 21-cell grids. The constructor inflates the layout, binds views, wires listeners and then
 * builds every page up front. The day-to-cell map and preViewHolder are shared by the grid
 * adapters, the click handlers and the "back to today" action, so that only one cell shows the
 * highlight at a time. Dismissing reports selectDay to the listener at once, plays a slide-out
 * animation and only then closes the window and unbinds the views.
 */
package com.callelia.fitness.ui.slim.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lasque.tusdk.core.utils.anim.DepthPageTransformer;

public class DaySelectorPopupWindow extends PopupWindow implements
        BaseGUIInterface, AdapterView.OnItemClickListener, View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.back_today_btn)
    Button todayButton;
    @BindView(R.id.calendar_day)
    WrapContentHitghViewPager mViewPager;
    @BindView(R.id.day_page_text)
    TextView pageTextView;
    @BindView(R.id.calendar_day_selected_textview)
    TextView selectTextView;
    @BindView(R.id.back_img)
    ImageView backImage;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.top_layout)
    View clickDismissLayout;
    @BindView(R.id.remark_detail_title)
    TextView titleTextView;

    /**
     * Days per grid page; inPage and the page-count formula in initData both depend on this value.
     */
    private final int PAGESIZE = 21;

    /**
     * The day reported on dismiss; it starts at tabDay and is changed only by selectDayText.
     */
    int selectDay;
    int pageCount;

    private View convertView;
    Context context;

    int totalDay;
    int tabDay;
    int today;
    /**
     * Both of these are 1-based page numbers from inPage, so subtract 1 before passing them to the
     * ViewPager.
     */
    int tabDayInpage;
    int todayInPage;
    String title;
    boolean isShowTodayState;

    /**
     * Maps a day number to its cell view; cells are added lazily as getView first builds them, so
     * days on pages not yet created are absent.
     */
    Map<Integer, View> views = new HashMap<>();
    int currentPage = 0; // 当前页
    /**
     * Holder of the cell currently highlighted, used to clear the old highlight before a new one
     * is drawn.
     */
    MyGirdViewAdapter.ViewHolder preViewHolder;

    /**
     * Every page view, built once in initData, in page order; MyPagerAdapter only attaches and
     * detaches these.
     */
    ArrayList<View> viewContainter = new ArrayList<View>();

    /**
     * Callback that receives the chosen day; dismiss invokes it as soon as the exit animation
     * starts.
     */
    public interface OnPopupWindowDismissListener {
        public void onDismiss(int selectDay); // 返回日期
    }

    private OnPopupWindowDismissListener onPopupWindowDismissListener = null;

    /**
     * tabDay is the day shown as selected at open, and today is the day that can get the "今" label
     * and the back-to-today button.
     */
    public DaySelectorPopupWindow(Context context, String title, int totalDay,
                                  int tabDay, int today, boolean isShowTodayState) {
        super(context);
        this.context = context;
        this.totalDay = totalDay;
        this.tabDay = tabDay;
        this.today = today;
        this.title = title;
        this.isShowTodayState = isShowTodayState;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.view_day_select_calendar, null);
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗体的高
        setFocusable(true); // 设置弹出窗体可点击
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        // The semi-transparent black background together with outside-touchable and focusable lets
        // touches outside the content close the popup.
        setOutsideTouchable(true); // 设置外部有效

        // Binding must come first, because setListener and initData both use the bound fields.
        initView();
        setListener();
        initData();
        LogUtil.i(DaySelectorPopupWindow.class.getSimpleName(), "totalDay = " + totalDay + ", tabDay = " + tabDay + ", currentDay = " + today);
    }

    @Override
    public void initView() {
        // Binds the annotated fields from the inflated content view; close() undoes this.
        unbinder = ButterKnife.bind(this, convertView);
    }

    @Override
    public void setListener() {
        todayButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        clickDismissLayout.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The ViewPager position is 0-based, so it is shown 1-based, e.g. position 1 of 2
                // pages reads "2/2".
                pageTextView.setText((position + 1) + "/" + pageCount);
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {

        titleTextView.setText(title);
        if (!isShowTodayState) {
            todayButton.setVisibility(View.GONE);
        }
        selectDay = tabDay;
        // Ceiling division by PAGESIZE, e.g. 30 days gives 30 % 21 = 9, so 1 + 1 = 2 pages, while
        // 42 days gives exactly 2; a totalDay of 21 or less, including 0, gives one page.
        if (totalDay <= PAGESIZE) {
            pageCount = 1;
        } else {
            int temp = totalDay % PAGESIZE;
            pageCount = (temp == 0 ? (totalDay / PAGESIZE)
                    : (totalDay / PAGESIZE + 1));
        }

        tabDayInpage = inPage(tabDay);
        todayInPage = inPage(today);

        // 1-based page number handed to each grid adapter.
        int mPage = 1;

        for (int i = 0; i < pageCount; i++) {

            // Day range for page i, e.g. i = 1 gives 22..42, clamped to totalDay so the last page
            // can be shorter.
            int fromDay = i * PAGESIZE + 1;
            int endDay = (i + 1) * PAGESIZE;
            if (endDay > totalDay) {
                endDay = totalDay;
            }
            View v = LayoutInflater.from(context).inflate(
                    R.layout.view_day_select_girdview, null);
            ScrollGridView gridView = (ScrollGridView) v.findViewById(R.id.gridview);
            gridView.setAdapter(new MyGirdViewAdapter(fromDay, endDay, mPage));
            gridView.setOnItemClickListener(this);
            viewContainter.add(v);
            mPage++;
        }
        selectTextView.setText(tabDay + "");

        mViewPager.setAdapter(new MyPagerAdapter());
        // Opens on the page holding tabDay.
        mViewPager.setCurrentItem(tabDayInpage - 1, true);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        pageTextView.setText(tabDayInpage + "/" + pageCount);
        // When the initial day is today, the button is disabled first so the color check that
        // follows picks the disabled color.
        if (tabDay == today) {
            todayButton.setEnabled(false);
            todayButton.setTextColor(context.getResources().getColor(
                    todayButton.isEnabled() ? R.color.v4_main_color
                            : R.color.day_select_button_disable));
        }

        // Measures the content at full screen width with unbounded height so its natural height is
        // known before the window is shown.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The top tap-to-dismiss area is sized to fill the rest of the screen above the content.
        clickDismissLayout.getLayoutParams().height = DisplayUtils.getScreenHeight(context) - contentLayout.getMeasuredHeight();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_layout:
            case R.id.back_img:
                dismiss();
                break;

            case R.id.back_today_btn:
                // Jumps to today's page; the cell for today may not exist yet if that page has not
                // been laid out.
                mViewPager.setCurrentItem(todayInPage - 1, true);
                if (preViewHolder != null) {
                    resetDayText(preViewHolder);
                }

                View todayView = views.get(today);
                // The 300 ms delay gives the pager time to build today's grid so that
                // views.get(today) is filled.
                if (todayView == null) {
                    // 今天所在页的视图尚未创建，稍后再选中: only if it is built by then and the popup is
                    // still open, as close() unbinds the views.
                    pageTextView.postDelayed(() -> {
                        if (isShowing() && views.get(today) != null) {
                            MyGirdViewAdapter.ViewHolder vh = (MyGirdViewAdapter.ViewHolder) views.get(today).getTag();
                            selectDayText(vh);
                            preViewHolder = vh;
                        }
                    }, 300);
                } else {
                    selectDayText((MyGirdViewAdapter.ViewHolder) todayView.getTag());
                    preViewHolder = (MyGirdViewAdapter.ViewHolder) todayView.getTag();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MyGirdViewAdapter.ViewHolder holder = (MyGirdViewAdapter.ViewHolder) view.getTag();
        // Holders are attached as view tags, so an identity match means the already-highlighted
        // cell was tapped again.
        if (view.getTag() == preViewHolder)
            LogUtil.i(DaySelectorPopupWindow.class.getSimpleName(), "view.getTag() == preViewHolder");
        if (preViewHolder != null) {
            resetDayText(preViewHolder);
        } else {
            LogUtil.i(DaySelectorPopupWindow.class.getSimpleName(), "previewholder == null");
        }
        // selectDayText also stores this holder as preViewHolder for the next tap.
        selectDayText(holder);
    }

    /**
     * Hides the highlight and restores the text color: the main color for the "今" cell, the plain
     * color for other cells.
     */
    public void resetDayText(MyGirdViewAdapter.ViewHolder holder) {
        holder.bgView.setVisibility(View.GONE);
        if ("今".equals(holder.dayText.getText().toString())) {

            holder.dayText.setTextColor(context.getResources().getColor(
                    R.color.v4_main_color));
        } else {
            holder.dayText.setTextColor(context.getResources().getColor(
                    R.color.day_unselect_today));
        }

    }

    /**
     * Highlights a cell and updates the selection; a cell labelled "今" maps back to the numeric
     * today, while any other cell's text is parsed as its day number.
     */
    public void selectDayText(MyGirdViewAdapter.ViewHolder holder) {

        holder.bgView.setVisibility(View.VISIBLE);
        holder.dayText.setTextColor(context.getResources().getColor(
                R.color.white));
        preViewHolder = holder;
        selectTextView.setText("今".equals(holder.dayText.getText().toString()) ? today
                + "" : holder.dayText.getText().toString());
        selectDay = "今".equals(holder.dayText.getText().toString()) ? today : Integer
                .parseInt(holder.dayText.getText().toString());
        // The back-to-today button is enabled only while the selection is some day other than
        // today.
        todayButton.setEnabled(!"今".equals(holder.dayText.getText().toString()));
        todayButton.setTextColor(context.getResources().getColor(
                todayButton.isEnabled() ? R.color.v4_main_color
                        : R.color.day_select_button_disable));
    }

    /**
     * 1-based page of a day, e.g. day 21 gives page 1, 22 gives 2 and 42 gives 2; any day of 21 or
     * less, including 0 or a negative day, maps to page 1.
     */
    public int inPage(int day) {
        return (day <= PAGESIZE ? 1 : (day % PAGESIZE == 0 ? (day / PAGESIZE)
                : (day / PAGESIZE + 1)));
    }

    public void setOnPopupWindowDismissListener(
            OnPopupWindowDismissListener onPopupWindowDismissListener) {
        this.onPopupWindowDismissListener = onPopupWindowDismissListener;
    }

    /**
     * The listener gets selectDay right away, while the real window close waits for the animation
     * to end.
     */
    @Override
    public void dismiss() {
        LogUtil.i(DaySelectorPopupWindow.class.getSimpleName(), "dismiss , selectDay = " + selectDay);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context,
                R.anim.push_bottom_out);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing is posted rather than run inside the animation callback, so the view
                // tree is not torn down while it is still dispatching the animation.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });
        convertView.startAnimation(dismissAnimation);
        onPopupWindowDismissListener.onDismiss(selectDay);
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x,
                               int y) {
        // Plays the slide-in animation on the content, then shows the window; nothing is shown
        // when there is no content view.
        if (convertView != null) {
            Animation animation = AnimationUtils.loadAnimation(parent
                    .getContext(), R.anim.push_bottom_in);
            convertView.startAnimation(animation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Grid adapter for one page covering days fromDay..endDay inclusive.
     */
    class MyGirdViewAdapter extends BaseAdapter {
        int fromDay;
        int endDay;
        int page;

        public MyGirdViewAdapter(int fromDay, int endDay, int page) {
            this.fromDay = fromDay;
            this.endDay = endDay;
            this.page = page;
        }

        private class ViewHolder {
            TextView dayText;
            ImageView bgView;
        }

        @Override
        public int getCount() {
            // Inclusive count, e.g. days 22..30 give 9 cells.
            return endDay - (fromDay) + 1;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 is fromDay, so position p is day fromDay + p.
            return position + (fromDay);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rev = null;
            ViewHolder holder;
            // A cell already built for this day is returned as it is, whatever convertView was
            // passed in, so its label and highlight survive grid re-layouts.
            if (views.get(position + fromDay) != null) {
                rev = views.get(position + fromDay);
            } else {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.view_day_select_girdview_item, parent,
                            false);
                    holder.dayText = (TextView) convertView
                            .findViewById(R.id.day_textview);
                    holder.bgView = (ImageView) convertView
                            .findViewById(R.id.day_bg_view);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Today gets the "今" label only when isShowTodayState is true; otherwise it shows
                // its number like any other day.
                if (today == position + fromDay && isShowTodayState) {

                    holder.dayText.setText("今");
                    holder.dayText.setTextColor(context.getResources()
                            .getColor(R.color.day_select_today));
                } else {
                    holder.dayText.setText((position + fromDay) + "");
                }

                // The initial day's cell is highlighted when it is first built and becomes the
                // current selection, so a later tap can clear it.
                if (tabDay == position + fromDay) {
                    preViewHolder = holder;
                    holder.bgView.setVisibility(View.VISIBLE);
                    holder.dayText.setTextColor(context.getResources().getColor(
                            R.color.white));
                }
                rev = convertView;
                // Caches the cell under its day number, which the back-to-today action and later
                // getView calls both rely on.
                views.put(position + fromDay, rev);
            }
            return rev;
        }
    }

    /**
     * Pager adapter over the prebuilt page views; each page view is also its own key object.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewContainter.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the stored page to the container and returns that same view, which isViewFromObject
         * matches by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(viewContainter.get(position));
            return viewContainter.get(position);
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(viewContainter.get(position));
        }

    }

    /**
     * Hides the window through the base class, because the overridden dismiss would start the
     * animation again, then releases the bindings; the delayed today-selection checks isShowing
     * for this reason.
     */
    private void close() {
        super.dismiss();
        unbinder.unbind();
    }
}
