/*
 * Builds each list row by inflating adapter_exercise_ready_item once per new row and keeping a
 * TrainingDoneUserViewHolder in the row's tag. Whenever the list recycles a row, it rebinds that
 * holder with the item at the current position.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;

import java.util.List;

/**
 * The users who did the exercise, under the ready screen's video: avatar, name and when they
 * finished, each row a TrainingDoneUserViewHolder.
 */
public class ExerciseReadyAdapter extends SytBaseAdapter<SportUserListDto> {

    public ExerciseReadyAdapter(Context context, List<SportUserListDto> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainingDoneUserViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row take its layout params from the
            // list without adding it, since the list adds the row itself.
            convertView = mInflater.inflate(R.layout.adapter_exercise_ready_item, parent, false);
            holder = new TrainingDoneUserViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TrainingDoneUserViewHolder) convertView.getTag();
        }
        holder.bindData(position, getItem(position));
        return convertView;
    }
}
