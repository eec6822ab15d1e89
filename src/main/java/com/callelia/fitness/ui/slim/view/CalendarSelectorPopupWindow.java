/*
 * Shows a popup calendar where the user picks one day between startDate and endDate and reports
 * that day when the popup closes. Each month in the span gets a prebuilt page in a ViewPager, and
 * each page is a 42-cell grid filled by MyGirdViewAdapter. Grid cells are cached by page and
 * position so they can be found again by key. Tapping a cell or the today button moves the
 * highlight and updates selectDate. dismiss hands selectDate to the listener, then closes the
 * window and unbinds the views.
 */
package com.callelia.fitness.ui.slim.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.lasque.tusdk.core.utils.anim.DepthPageTransformer;

/**
 * @Description: 饮食日历选择器
 */
public class CalendarSelectorPopupWindow extends PopupWindow implements BaseGUIInterface, AdapterView.OnItemClickListener, View.OnClickListener {
    private Unbinder unbinder;

    @BindView(R.id.back_today_btn)
    Button todayButton;
    @BindView(R.id.date_text_view)
    TextView dateTextView;
    @BindView(R.id.day_page_text)
    TextView pageTextView;
    @BindView(R.id.calendar_day)
    WrapContentHitghViewPager mViewPager;
    @BindView(R.id.week_gird_view)
    GridView weekGridView;
    @BindView(R.id.bottom_layout)
    View clickDismissLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Cell cache keyed by page*42+position, e.g. page 2 position 5 is key 89. getView builds each
     * cell once and returns the cached view afterwards, and the today button looks up today's cell
     * here.
     */
    Map<Integer, View> views = new HashMap<>();

    /**
     * All month pages, built up front in initData; MyPagerAdapter only attaches and detaches them,
     * so the cached cells stay valid.
     */
    ArrayList<View> viewContainter = new ArrayList<>();

    Context context;
    Date startDate;
    Date endDate;
    /**
     * Initial selection from the caller; selectDate below holds the current one.
     */
    Date selectedDate;
    Date currentDate;

    private OnPopupWindowDismissListener onPopupWindowDismissListener;
    int pageCount;

    /**
     * Cache key of today's cell, set when that cell is built; null until then, and it stays null
     * if today is outside the range.
     */
    Integer todayViewHolderIndex;
    /**
     * Holder that is currently highlighted, so the next selection can clear it.
     */
    MyGirdViewAdapter.ViewHolder preViewHolder;
    private Date selectDate;

    private View convertView;

    public interface OnPopupWindowDismissListener {
        void onDismiss(Date date);
    }

    public CalendarSelectorPopupWindow(Context context, Date startDate, Date endDate, Date selectedDate, Date currentDate) {
        super(context);
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.selectedDate = selectedDate;
        this.currentDate = currentDate;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.view_recipe_day_select_calendar, null);
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Opaque black with alpha 150 of 255 gives a translucent dimming backdrop.
        ColorDrawable dw = new ColorDrawable(0xff000000);
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        // Order matters: setListener and initData use the views that initView binds.
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, convertView);
    }

    @Override
    public void setListener() {
        todayButton.setOnClickListener(this);
        clickDismissLayout.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 0 shows as "1/N".
                pageTextView.setText((position + 1) + "/" + pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // One page per month: a span whose month difference is 2 gives 3 pages.
        pageCount = DateUtils.monthSub(startDate, endDate) + 1;
        pageTextView.setText("1/" + pageCount);
        dateTextView.setText(DateUtils.formatDate(selectedDate));
        selectDate = selectedDate;
        //日历
        for (int i = 0; i < pageCount; i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_day_select_girdview, null);
            ScrollGridView gridView = (ScrollGridView) v.findViewById(R.id.gridview);
            gridView.setAdapter(new MyGirdViewAdapter(i));
            gridView.setOnItemClickListener(this);
            viewContainter.add(v);
        }
        mViewPager.setAdapter(new MyPagerAdapter());
        // Index pageCount is one past the last page; ViewPager clamps it to pageCount-1, so the
        // popup opens on the last month.
        mViewPager.setCurrentItem(pageCount, true);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        //星期
        weekGridView.setAdapter(new WeekGridViewAdapter());

        // The button is only disabled here; its text colour is set only inside this branch.
        if (DateUtils.isSameDay(selectedDate, currentDate)) {
            todayButton.setEnabled(false);
            todayButton.setTextColor(context.getResources().getColor(todayButton.isEnabled() ? R.color.v4_main_color : R.color.day_select_button_disable));
        }
        // Measures the content at full screen width and free height, so the tap-to-dismiss area
        // below it can take the rest of the screen height.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        clickDismissLayout.getLayoutParams().height = DisplayUtils.getScreenHeight(context) - contentLayout.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        if (onPopupWindowDismissListener != null) {
            onPopupWindowDismissListener.onDismiss(selectDate);
        }
        close();
    }

    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener onPopupWindowDismissListener) {
        this.onPopupWindowDismissListener = onPopupWindowDismissListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout:
                dismiss();
                break;
            case R.id.back_today_btn:
                // Today sits on page 0 when it shares startDate's month, otherwise on its month's page.
                if (DateUtils.isSameMonth(startDate, currentDate)) {
                    mViewPager.setCurrentItem(0, true);
                } else {
                    mViewPager.setCurrentItem(DateUtils.monthSub(startDate, currentDate), true);
                }

                // Today's cell is found through the cell cache by its page*42+position key. It has
                // none when today lies outside startDate..endDate or its page is not built yet.
                View itemView = views.get(todayViewHolderIndex);
                final MyGirdViewAdapter.ViewHolder todayViewHolder = itemView != null ? (MyGirdViewAdapter.ViewHolder) itemView.getTag() : null;
                if (preViewHolder != null) {
                    resetViewHolder(preViewHolder);
                }
                if (todayViewHolder != null) {
                    // The highlight is applied 100 ms later, after the page change has started.
                    pageTextView.postDelayed(() -> {
                        selectHolder(todayViewHolder);
                    }, 100);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyGirdViewAdapter.ViewHolder holder = (MyGirdViewAdapter.ViewHolder) view.getTag();
        if (holder != null && holder.holderDate != null) {
            if (holder != preViewHolder) {
                if (preViewHolder != null) {
                    resetViewHolder(preViewHolder);
                }
                selectHolder(holder);
            }
        }
    }

    /**
     * Restores a cell to unselected; a cell showing "今" goes back to its accent colour instead of
     * the normal dark text.
     */
    private void resetViewHolder(MyGirdViewAdapter.ViewHolder holder) {
        holder.selectableView.setVisibility(View.VISIBLE);
        holder.selectedView.setVisibility(View.GONE);
        if ("今".equals(holder.dayText.getText().toString())) {
            holder.dayText.setTextColor(Color.parseColor("#E8A387"));
        } else {
            holder.dayText.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Highlights the cell and makes it the current selection. The today button turns off when the
     * chosen cell is today's.
     */
    private void selectHolder(MyGirdViewAdapter.ViewHolder holder) {
        holder.selectableView.setVisibility(View.GONE);
        holder.selectedView.setVisibility(View.VISIBLE);
        holder.dayText.setTextColor(Color.WHITE);
        preViewHolder = holder;
        selectDate = holder.holderDate;
        dateTextView.setText(DateUtils.formatDate(holder.holderDate));
        todayButton.setEnabled(!"今".equals(holder.dayText.getText().toString()));
        todayButton.setTextColor(context.getResources().getColor(todayButton.isEnabled() ? R.color.v4_main_color : R.color.day_select_button_disable));
    }

    //日历九宫格适配
    class MyGirdViewAdapter extends BaseAdapter {

        private int pageIndex;

        private Date firstDateOfMonth;

        private int firstDateInWeek;
        private int maxDay;
        private int day;

        public MyGirdViewAdapter(int pageIndex) {
            this.pageIndex = pageIndex;
            // Page 0 shows startDate's month, and each later page the month pageIndex months on.
            if (pageIndex == 0) {
                firstDateOfMonth = DateUtils.getFirstDateInMonth(startDate);
            } else {
                Calendar month = Calendar.getInstance();
                month.setTime(DateUtils.getFirstDateInMonth(startDate));
                month.add(Calendar.MONTH, pageIndex);
                firstDateOfMonth = month.getTime();
            }
            firstDateInWeek = DateUtils.getWeekOfDateInt(firstDateOfMonth);
            maxDay = DateUtils.getHowManyDaysInMonth(firstDateOfMonth);
            maxDay = DateUtils.getHowManyDaysInMonth(firstDateOfMonth);
            day = 1;
        }

        @Override
        public int getCount() {
            // 42 cells (6 weeks) always cover a month whatever weekday it starts on.
            return 42;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (views.get(getCount() * pageIndex + position) != null) {
                convertView = views.get(getCount() * pageIndex + position);
            } else {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_recipe_day_select_girdview_item, parent, false);
                    holder.dayText = (TextView) convertView.findViewById(R.id.day_textview);
                    holder.selectedView = (ImageView) convertView.findViewById(R.id.day_selected_bg_view);
                    holder.selectableView = (ImageView) convertView.findViewById(R.id.day_selectable_bg_view);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The day counter grows once per filled cell, so numbering is correct only if
                // cells are first built in ascending position order. For example, with offset 3
                // and 30 days, positions 3 to 32 show 1 to 30.
                if (position >= firstDateInWeek && position < maxDay + firstDateInWeek) {
                    holder.dayText.setText("" + day);

                    Date positionDate = new Date();
                    switch (pageIndex) {
                        case 0:
                            positionDate = DateUtils.getDateInYearAndMonth(startDate, day);
                            break;
                        default:
                            positionDate = DateUtils.getDateInYearAndMonth(firstDateOfMonth, day);
                            break;
                    }
                    // Days before startDate or after endDate are greyed and given no date, which
                    // makes them unselectable.
                    if (positionDate.getTime() < startDate.getTime() || positionDate.getTime() > endDate.getTime()) {
                        holder.holderDate = null;
                        holder.dayText.setTextColor(Color.parseColor("#888888"));
                    } else {
                        LogUtil.i("nieqi", "postionDate = " + DateUtils.formatDate(positionDate));
                        holder.selectableView.setVisibility(View.VISIBLE);
                        // Today's cell shows "今" in the accent colour and records its cache key
                        // for the today button.
                        if (DateUtils.isSameDay(positionDate, currentDate)) {
                            holder.dayText.setText("今");
                            holder.dayText.setTextColor(Color.parseColor("#E8A387"));
                            todayViewHolderIndex = pageIndex * getCount() + position;
                        }
                        // The initially selected day starts highlighted and becomes the holder to
                        // clear on the next selection.
                        if (DateUtils.isSameDay(positionDate, selectedDate)) {
                            holder.dayText.setTextColor(Color.WHITE);
                            holder.selectedView.setVisibility(View.VISIBLE);
                            holder.selectableView.setVisibility(View.GONE);
                            preViewHolder = holder;
                        }
                        holder.holderDate = positionDate;
                    }
                    day++;
                } else {
                    holder.holderDate = null;
                    holder.dayText.setText("");
                }
                // Caching here means this cell is never refilled, which keeps the day counter from
                // advancing twice.
                views.put(pageIndex * getCount() + position, convertView);
            }

            return convertView;
        }

        class ViewHolder {
            TextView dayText;
            ImageView selectedView;
            ImageView selectableView;
            Date holderDate;

            private ViewHolder() {
            }
        }
    }

    //星期九宫格适配
    class WeekGridViewAdapter extends BaseAdapter {

        /**
         * Seven column headers in the same column order the month grid uses.
         */
        private String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};

        @Override
        public int getCount() {
            return weeks.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.view_day_select_girdview_item, parent, false);
                holder.weekText = (TextView) convertView.findViewById(R.id.day_textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.weekText.setText(this.weeks[position]);

            return convertView;
        }

        private class ViewHolder {
            TextView weekText;
        }
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count equals the number of prebuilt pages, one per month.
            return viewContainter.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt page and returns that same view as the key, matching
            // isViewFromObject's identity check.
            container.addView(viewContainter.get(position));
            return viewContainter.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the page; it stays in viewContainter for the next instantiateItem.
            container.removeView(viewContainter.get(position));
        }
    }

    /**
     * Closes without calling the listener again; after unbind the bound view fields are no longer
     * usable.
     */
    private void close() {
        super.dismiss();
        unbinder.unbind();
    }


}
