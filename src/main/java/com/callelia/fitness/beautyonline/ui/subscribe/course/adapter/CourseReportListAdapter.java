/*
 * Binds a list of course report entries to rows that show the class date, weekday and time.
 * Tapping a row opens that report in BeautyOnlineWebViewActivity. The constructor fetches the
 * report service and the application singleton once, and every row's tap handler uses them. A tap
 * logs an analytics event, sets the shared hasReadReport flag, builds the report URL through the
 * service and passes it to the web view in a bundle with a title and a bottom-bar flag.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseReportVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

/**
 * 说明：课程报告列表数据适配器
 */
public class CourseReportListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<CourseReportVO> dataList = new ArrayList<CourseReportVO>();
    IBeautyOnLineService beautyService;
    ApplicationEx applicationEx;

    public CourseReportListAdapter(Activity activity, ArrayList<CourseReportVO> dataList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The field's initial empty list is replaced here by the caller's own list, so changes to
        // that list appear after notifyDataSetChanged.
        this.dataList = dataList;
        applicationEx = ApplicationEx.getInstance();
        beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_beauty_report_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The lookup runs on every bind, even when a recycled row's holder already has the view.
        holder.reportTimeTv = (TextView) convertView.findViewById(R.id.report_time_tv);

        final CourseReportVO vo = dataList.get(position);
        // Builds text from the date string, a space, 周 plus the weekday DateUtils derives from
        // parsing that same date, two spaces, then the time string as given.
        holder.reportTimeTv.setText(vo.getCourseDate() + " 周" + DateUtils.getWeekOfDate(DateUtils.parseDate(vo.getCourseDate()))  + "  " + vo.getCourseTime());

        // Each bind installs a fresh listener, which replaces the one from the row's earlier use,
        // so a tap always opens the report currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEventUtil.onEvent(v.getContext(),"查看未读报告");
                // Both trailing arguments are fixed at "1" here, while the status list passes the
                // row's own read flag as the second argument.
                String url = beautyService.getReportInfoH5(vo.getReportId(),"1","1");
                applicationEx.hasReadReport = true;
                // 跳转到webview中
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", "课程报告");
                bundle.putString("disBottom","true");
                Utils.jumpUI(activity, BeautyOnlineWebViewActivity.class, false, false, bundle);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private TextView reportTimeTv;
    }
}
