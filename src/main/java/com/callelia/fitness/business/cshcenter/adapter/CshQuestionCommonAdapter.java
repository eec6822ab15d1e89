/*
 * Feeds a list of common questions: each row shows a question's text, and tapping it opens
 * CshAnswerActivity with that row's QuestionInfoDTO. It uses the same recycled-row holder pattern
 * as the category grid, with the caller's list kept by reference, so the list must be non-null
 * before the first count.
 */
package com.callelia.fitness.business.cshcenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

import java.util.List;

/**
 * 客户知识中心常见问题列表adapter
 */

public class CshQuestionCommonAdapter extends BaseAdapter {
    /**
     * The caller's list, stored without copying; getCount, getItem and getView all read it
     * directly.
     */
    private List<QuestionInfoDTO> questionInfoList;
    private Activity context;
    private LayoutInflater inflater;

    public CshQuestionCommonAdapter(Activity context, List<QuestionInfoDTO> questionInfoList) {
        this.context = context;
        this.questionInfoList = questionInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return questionInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // A row is inflated only when no recycled row is offered; the holder goes into the tag
            // and is read back from it in the else branch.
            convertView = inflater.inflate(R.layout.adapter_csh_question_common_list_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.csh_question_layout = (LinearLayout) convertView.findViewById(R.id.csh_question_layout);
        viewHolder.csh_question_tv = (TextView) convertView.findViewById(R.id.csh_question_tv);

        //绑定model数据
        final QuestionInfoDTO questionInfoDTO = questionInfoList.get(position);
        viewHolder.csh_question_tv.setText(questionInfoDTO.getQuestion());

        // The row's DTO is final so the listener can capture it, and the listener is replaced on
        // each call, so a recycled row opens the question it now shows, not the one it showed
        // before.
        viewHolder.csh_question_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CshAnswerActivity.launchActivity(context, questionInfoDTO);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private LinearLayout csh_question_layout;
        private TextView csh_question_tv;
    }
}
