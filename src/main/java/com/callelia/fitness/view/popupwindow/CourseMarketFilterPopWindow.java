/*
 * Builds the course market filter in code from the market's filter groups: a caption and a row of
 * FilterRadioButtons for each group, then the reset and confirm buttons. Each option's checked
 * state lives in its FilterRadioItemModel inside courseMarketDto. Taps therefore change the dto
 * itself, and confirm posts that same object. The buttons and items lists pair each button with
 * its model, so every button can be redrawn from the models after any change.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioButton;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The course market's filter: one row of options a filter group, at most one checked in a row
 * (tapping the checked one clears it). "确定" posts the market with the checked options to
 * CourseMarketActivity (TAG_EVENT_ONFILTER_COURSEMARKET); "重置" clears them all.
 */
public class CourseMarketFilterPopWindow extends PopupWindow {

    /**
     * Parallel to items: index i of both lists belongs to the same option, since addOption always
     * appends to both together.
     */
    private final List<FilterRadioButton> buttons = new ArrayList<>();
    private final List<FilterRadioItemModel> items = new ArrayList<>();

    public CourseMarketFilterPopWindow(Context context, final CourseMarketDto courseMarketDto) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // This is 16dp in pixels; at a density of 3 it is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        List<CourseMarketFilterDto> filters = courseMarketDto.getFilters();
        // A market without filters, or a group without children, still shows the action buttons,
        // just with no option rows.
        if (filters != null) {
            for (CourseMarketFilterDto filter : filters) {
                TextView name = new TextView(context);
                name.setText(filter.getName() + "：");
                name.setTextColor(Color.DKGRAY);
                root.addView(name);
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                List<FilterRadioItemModel> children = filter.getChildren();
                if (children != null) {
                    for (FilterRadioItemModel item : children) {
                        row.addView(addOption(context, item, children));
                    }
                }
                root.addView(row);
            }
        }

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.END);
        Button reset = new Button(context);
        reset.setText("重置");
        // Reset only clears the models and the buttons; nothing is posted, and the popup stays
        // open.
        reset.setOnClickListener(v -> {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(false);
                buttons.get(i).setChecked(false);
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // The posted dto carries the checked states, because the option models changed in
            // place are its own children.
            RxBus.getDefault().post(courseMarketDto, CourseMarketActivity.TAG_EVENT_ONFILTER_COURSEMARKET);
            dismiss();
        });
        actions.addView(reset);
        actions.addView(confirm);
        root.addView(actions);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private FilterRadioButton addOption(Context context, final FilterRadioItemModel item,
                                        final List<FilterRadioItemModel> group) {
        final FilterRadioButton button = new FilterRadioButton(context);
        button.setText(item.getText());
        button.setChecked(item.isChecked());
        button.setOnClickListener(v -> {
            // The new state is taken before the group is cleared. Tapping a checked option gives
            // false, so the whole row ends unchecked; tapping an unchecked one gives true and
            // leaves it the only checked option in its row.
            boolean checked = !item.isChecked();
            for (FilterRadioItemModel other : group) {
                other.setChecked(false);
            }
            item.setChecked(checked);
            // Redraws every button from its model, not only the buttons in this row, so the view
            // matches the models everywhere.
            for (int i = 0; i < items.size(); i++) {
                buttons.get(i).setChecked(items.get(i).isChecked());
            }
        });
        buttons.add(button);
        items.add(item);
        return button;
    }
}
