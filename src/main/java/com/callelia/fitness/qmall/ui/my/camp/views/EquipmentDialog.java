/*
 * Shows a modal list of suggested fitness equipment, picked by the current user's gender, with
 * animated entry and exit. The constructor inflates and sizes the layout, wires the confirm button
 * and loads both animations. It then fills the shared dataList and binds it to the list view
 * through the adapter. The modal-in animation runs from onStart. Calling dismiss() only starts the
 * modal-out animation, and that animation's end listener performs the real Dialog dismissal, so
 * the window stays up until the exit animation finishes.
 */
package com.callelia.fitness.qmall.ui.my.camp.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qmall.ui.my.camp.adapter.EquipmentListAdapter;
import com.callelia.fitness.qmall.ui.my.camp.vo.EquipmentDto;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;

public class EquipmentDialog extends Dialog {
    private Button mConfirmButton;
    ScrollListView mClassGridView;
    View alertView;
    EquipmentListAdapter mAdapter;

    /**
     * Shared with the adapter by reference: initData clears and refills this same list, so the
     * adapter only needs notifyDataSetChanged, never a new list.
     */
    ArrayList<EquipmentDto> dataList = new ArrayList<EquipmentDto>();

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    @SuppressLint("InflateParams")
    public EquipmentDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // Inflated with no parent, so the view gets layout params only once setContentView
        // attaches it; that is why initView, which writes those params, runs after it.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_qmall_equipment, null);
        setContentView(alertView);
        initView();
        // Must follow initView, because it uses mClassGridView, which initView looks up.
        initAdapter(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    private void initView() {
        // Sets the dialog width to 83% of the screen, e.g. 1080 px wide gives (int) 896.4 = 896
        // px.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        mConfirmButton = (Button) alertView.findViewById(R.id.confirm_button);
        mClassGridView = (ScrollListView) alertView.findViewById(R.id.equipment_listView);

        // Default confirm action closes through the animated dismiss; setOnPositiveListener
        // replaces this listener entirely.
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Loaded here so both animations exist before onStart or dismiss can use them.
        initAnimation();
    }

    private void initAdapter(Context context) {
        mAdapter = new EquipmentListAdapter(context, dataList, 1);
        mClassGridView.setAdapter(mAdapter);
        initData();
    }

    /**
     * 加载的器械数据列表
     */
    private void initData() {
        dataList.clear();
        // Compares the gender against two fixed strings; any other value leaves the list empty and
        // the dialog shows no rows.
        if (ApplicationEx.getInstance().getCurrentUser().getGender().equals("男")) {
            // First branch adds four items, each with an image, name and description.
            EquipmentDto dto = new EquipmentDto();
            dto.setImageResource(R.mipmap.icon_equipment4man);
            dto.setName("专业哑铃（可拆卸）");
            dto.setDesc("单个重量10kg");
            dataList.add(dto);
            EquipmentDto dto1 = new EquipmentDto();
            dto1.setImageResource(R.mipmap.icon_equipment2);
            dto1.setName("防滑瑜伽垫");
            dto1.setDesc("厚度5mm-10mm");
            dataList.add(dto1);
            EquipmentDto dto2 = new EquipmentDto();
            dto2.setImageResource(R.mipmap.icon_equipment1);
            dto2.setName("加厚瑜伽球");
            dto2.setDesc("直径70cm");
            dataList.add(dto2);
            EquipmentDto dto3 = new EquipmentDto();
            dto3.setImageResource(R.mipmap.icon_equipment3);
            dto3.setName("按摩泡沫轴");
            dto3.setDesc("长60cm");
            dataList.add(dto3);
        } else if (ApplicationEx.getInstance().getCurrentUser().getGender().equals("女")) {
            // Second branch adds five items in a different order, some with different sizes.
            EquipmentDto dto = new EquipmentDto();
            dto.setImageResource(R.mipmap.icon_equipment1);
            dto.setName("加厚瑜伽球");
            dto.setDesc("直径65cm");
            dataList.add(dto);
            EquipmentDto dto1 = new EquipmentDto();
            dto1.setImageResource(R.mipmap.icon_equipment2);
            dto1.setName("防滑瑜伽垫");
            dto1.setDesc("厚度5mm-10mm");
            dataList.add(dto1);
            EquipmentDto dto2 = new EquipmentDto();
            dto2.setImageResource(R.mipmap.icon_equipment3);
            dto2.setName("按摩泡沫轴");
            dto2.setDesc("长60cm");
            dataList.add(dto2);
            EquipmentDto dto3 = new EquipmentDto();
            dto3.setImageResource(R.mipmap.icon_equipment4);
            dto3.setName("家用哑铃");
            dto3.setDesc("单个重量1-3kg");
            dataList.add(dto3);
            EquipmentDto dto4 = new EquipmentDto();
            dto4.setImageResource(R.mipmap.icon_equipment5);
            dto4.setName("健身弹力带 ");
            dto4.setDesc("拉力5-25磅");
            dataList.add(dto4);
        }
        // Needed because the list was changed after setAdapter; without it the view keeps showing
        // the old rows.
        mAdapter.notifyDataSetChanged();
    }


    private void initAnimation() {
        // The casts require each animation resource to have a set as its root element.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismissal until after this animation callback returns,
                // rather than removing the window in the middle of the view's animation pass.
                alertView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls Dialog's own dismiss, bypassing the override, which would
                        // otherwise just restart the exit animation.
                        EquipmentDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on each show, so the entry animation plays every time the dialog opens.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        // Makes the content view visible before the window appears.
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // The dialog stays on screen until mModalOutAnim ends; calling this again restarts the
        // exit animation.
        alertView.startAnimation(mModalOutAnim);
    }

    /**
     * Replaces the default dismiss listener, so closing the dialog becomes the caller's job.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        mConfirmButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {

    }
}
