/*
 * A banner that shows how many training records are waiting to upload and switches between upload
 * states. On creation it inflates its layout, binds the child views through ButterKnife, and loads
 * the pending records from the main DAO once. The list is not reloaded afterwards, so every count
 * shown later reflects that first read. The show methods switch the dot, progress bar, text and
 * button between the normal, loading, success and failure looks. deleteAll removes the loaded
 * records from the database, and close notifies the optional listener.
 */
package com.callelia.fitness.business.training.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.R;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.List;
import java.util.Locale;

public class UploadTrainingDataView extends LinearLayout {

    /**
     * Filled in by UploadTrainingDataView_ViewBinding during init, so these are null until then.
     */
    View viewPoint;
    ProgressBar progressbar;
    TextView textUploadText;
    TextView btnDelete;

    private IMainDao mainDao;
    /**
     * Read once in init and used for every count shown.
     */
    private List<HttpRecordModel> recordModels;
    private AdapterNotifyListener listener;

    public UploadTrainingDataView(Context context) {
        super(context);
        init();
    }

    public UploadTrainingDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadTrainingDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters. Binding must follow inflation so the ids exist, and showNormal needs both the
     * bound views and recordModels, so it runs last.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_training_data, this, true);
        // Target and source are the same view, so the lookups search this banner's own inflated
        // children.
        ButterKnife.bind(this, this);
        mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
        // pending upload records of species 6
        recordModels = mainDao.getHttpRecordModelsBySpecies(6);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        showNormal();
    }

    public void setListener(AdapterNotifyListener listener) {
        this.listener = listener;
    }

    private void submit() {
    }

    private void showNormal() {
        // For example, 4 loaded records gives the text 您有4条待上传的训练数据.
        int size = recordModels.size();

        viewPoint.setBackgroundResource(R.mipmap.data_dot);
        viewPoint.setVisibility(VISIBLE);

        String text = "您有" + size + "条待上传的训练数据";
        textUploadText.setText(text);
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnDelete.setText("同步数据");
        btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_arrow, 0);
        // Removes the retry listener that showFail installs.
        btnDelete.setOnClickListener(null);
        btnDelete.setVisibility(VISIBLE);

        setBackgroundResource(R.drawable.bg_upload_training_data_normal);

    }

    private void showLoading() {
        viewPoint.setVisibility(GONE);
        progressbar.setVisibility(VISIBLE);

        textUploadText.setText("您的训练数据正在上传...");
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnDelete.setVisibility(GONE);

        setBackgroundResource(R.drawable.bg_upload_training_data_normal);
    }

    private void showSuccess() {
        viewPoint.setVisibility(GONE);
        btnDelete.setVisibility(GONE);
        textUploadText.setText("上传成功");
        textUploadText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_dataup_ic_finish, 0, 0, 0);
        setBackgroundResource(R.drawable.bg_upload_training_data_success);
    }

    /**
     * Uses the same init-time size; for example, 2 records puts 2条数据上传失败  |  再次同步 on the button.
     */
    private void showFail() {
        int size = recordModels.size();

        viewPoint.setVisibility(VISIBLE);
        btnDelete.setVisibility(VISIBLE);
        viewPoint.setBackgroundResource(R.drawable.round_white_point);

        btnDelete.setText(String.format(Locale.getDefault(),"%d条数据上传失败  |  再次同步", size));
        btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_arrow, 0);
        setBackgroundResource(R.drawable.bg_upload_training_data_fail);
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Returns at once on a null or empty list. Records are deleted from the database only, and
     * recordModels keeps its entries, so later counts still include them.
     */
    private void deleteAll() {
        if(Utils.isListEmpty(recordModels)) {

            return;
        }
        for(HttpRecordModel record: recordModels) {
            mainDao.deleteHttpRecordModel(record);
        }
    }

    /**
     * Does nothing when no listener is set; otherwise it passes 3 with a null payload.
     */
    private void close() {
        if(null != listener) {
            listener.notifyModelsChanged(3, null);
        }
    }

}
