/*
 * Feeds a grid of question categories: each cell shows one category's name, and tapping it opens
 * CshQuestionCategoryActivity with the tapped index and the response DTO the adapter was built
 * with. The adapter holds the caller's list and DTO by reference, so getCount, getItem and getView
 * all read that same list. The list must be non-null before the grid first asks for a count.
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
import com.callelia.fitness.business.cshcenter.CshQuestionCategoryActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;

import java.util.List;

/**
 * 客户知识中心问题分类列表adapter
 */

public class CshQuestionCategoryAdapter extends BaseAdapter {
    /**
     * Rows shown by the grid; the constructor stores the caller's list itself, not a copy.
     */
    private List<QuestionCategoryDTO> questionCategoryList;
    /**
     * Handed whole to the next screen on each tap, together with the tapped position rather than
     * the single item.
     */
    private QuestionCategoryRsDTO questionCategoryRsDTO;
    private Activity context;
    private LayoutInflater inflater;

    public CshQuestionCategoryAdapter(Activity context, QuestionCategoryRsDTO questionCategoryRsDTO, List<QuestionCategoryDTO> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
        this.questionCategoryRsDTO = questionCategoryRsDTO;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return questionCategoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionCategoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when the grid offers none to recycle; the holder is kept in the
        // view's tag so a recycled row gets it back in the else branch.
        if (convertView == null) {
            // Passing parent with attach set to false gives the row layout params from the grid
            // while leaving the grid to add the row itself.
            convertView = inflater.inflate(R.layout.adapter_csh_question_category_grid_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.csh_question_layout = (LinearLayout) convertView.findViewById(R.id.csh_question_layout);
        viewHolder.csh_question_tv = (TextView) convertView.findViewById(R.id.csh_question_tv);

        //绑定model数据
        QuestionCategoryDTO questionCategoryDTO = questionCategoryList.get(position);
        viewHolder.csh_question_tv.setText(questionCategoryDTO.getName());

        // The listener is set on every call, not only on inflation, so a recycled cell never keeps
        // the position of the row it showed before; a cell first bound at position 0 and reused at
        // position 5 launches with 5.
        viewHolder.csh_question_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CshQuestionCategoryActivity.launchActivity(context, position, questionCategoryRsDTO);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private LinearLayout csh_question_layout;
        private TextView csh_question_tv;
    }
}
