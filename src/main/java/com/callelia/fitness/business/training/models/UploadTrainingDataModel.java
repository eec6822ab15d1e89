/*
 * Shows a list row that offers to upload locally stored training records, and then reports
 * progress, success or failure. On each bind the model passes its AdapterNotifyListener to the
 * holder, and setListener then loads the pending records from the DAO and draws the idle state.
 * Tapping the row or its button runs submit, which sends each record through TrainingService and
 * counts the finished responses. Once every response has returned, the row switches to success or
 * failure. close asks the listener to refresh the adapter, which happens when no records remain,
 * after the success delay, or after deleteAll.
 */
package com.callelia.fitness.business.training.models;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alibaba.fastjson.JSON;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class UploadTrainingDataModel extends EpoxyModelWithHolder<UploadTrainingDataModel.ViewHolder> {

    /**
     * Handed to the holder on every bind; close only notifies when this is not null.
     */
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.setListener(listener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_upload_training_data;
    }

    /**
     * Holds the row's views, the pending records and a count of finished upload responses. init
     * must run before setListener, because setListener reads mainDao.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        View viewPoint;

        ProgressBar progressbar;

        TextView textUploadText;

        TextView btnDelete;

        private IMainDao mainDao;

        /**
         * Records still waiting to be uploaded. Successful uploads remove entries, so after a
         * batch only the failed ones remain.
         */
        private List<HttpRecordModel> recordModels;

        /**
         * Counts both successful and failed responses of the current batch. It is reset in submit
         * and compared with the batch size to detect when every request has returned.
         */
        int uploadedSize = 0;

        private AdapterNotifyListener listener;

        /**
         * Besides storing the listener, this reloads records from the DAO, redraws the idle state
         * and makes a tap anywhere on the row start an upload.
         */
        public void setListener(AdapterNotifyListener listener) {
            this.listener = listener;

            recordModels = mainDao.getHttpRecordModelsBySpecies(6);
            showNormal();

            itemView.setOnClickListener(v -> submit());
        }

        @Override
        protected void init() {
            super.init();
            mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
        }

        /**
         * With no records the row asks to be removed instead of drawing. Otherwise the count is
         * shown in color through Html.fromHtml, and the button starts an upload.
         */
        private void showNormal() {
            if (Utils.isListEmpty(recordModels)) {
                close();
                return;
            }

            int size = recordModels.size();
            viewPoint.setBackgroundResource(R.mipmap.data_dot);
            viewPoint.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            String textStringWithSpecialFont = "您有"+ Utils.getTextWithColor("#FF508A", size+"")+"条待上传的训练数据";
            textUploadText.setText(Html.fromHtml(textStringWithSpecialFont));
            textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnDelete.setText("同步数据");
            btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_arrow, 0);
            btnDelete.setOnClickListener(v -> submit());
            btnDelete.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.bg_upload_training_data_normal);
        }

        private void showLoading() {
            viewPoint.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            textUploadText.setText("您的训练数据正在上传...");
            textUploadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnDelete.setVisibility(View.GONE);
            itemView.setBackgroundResource(R.drawable.bg_upload_training_data_normal);
        }

        private void showSuccess() {
            viewPoint.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            textUploadText.setText("上传成功");
            textUploadText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_dataup_ic_finish, 0, 0, 0);
            itemView.setBackgroundResource(R.drawable.bg_upload_training_data_success);

            // After two seconds the row asks the listener to refresh, so the success state is only
            // a short confirmation.
            itemView.postDelayed(() -> {
                close();
            }, 2000);
        }

        /**
         * Reached only after a batch in which at least one request failed, so recordModels is not
         * empty. The text shows how many remain, and the button switches to deleteAll while a tap
         * on the row itself still retries.
         */
        private void showFail() {
            int size = recordModels.size();
            viewPoint.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            btnDelete.setText("");
            viewPoint.setBackgroundResource(R.drawable.round_white_point);
            textUploadText.setText(String.format(Locale.getDefault(), "%d条数据上传失败" + "  |  " + "再次同步", size));
            btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_dataup_ic_canncel, 0);
            btnDelete.setPadding(20, 0, 0, 0);
            itemView.setBackgroundResource(R.drawable.bg_upload_training_data_fail);
            btnDelete.setOnClickListener(v -> deleteAll());
        }

        private void submit() {
            // A visible progress bar means a batch is already in flight, so repeated taps do not
            // start overlapping uploads.
            if (progressbar.getVisibility() == View.VISIBLE) {
                return;
            }
            showLoading();

            TrainingService service = new TrainingService();
            // 记录总数，用于判断所有上传请求何时全部结束
            int size = recordModels.size();
            // size is captured before any response arrives, because successful responses shrink
            // recordModels during the batch.
            uploadedSize = 0;
            for (HttpRecordModel recordModel : recordModels) {

                // Each record's stored JSON params are parsed back into a request object and sent
                // as a separate request.
                TrainingParamVO paramVO = JSON.parseObject(recordModel.getParams(), TrainingParamVO.class);

                Observable.just(paramVO)
                        .flatMap(new Func1<TrainingParamVO, Observable<TrainingCompleteVO>>() {
                            @Override
                            public Observable<TrainingCompleteVO> call(TrainingParamVO trainingParamVO) {
                                return service.submitSport(paramVO);
                            }
                        }).subscribe(new ResponseSubscriber<TrainingCompleteVO>() {
                    @Override
                    protected void responseOnNext(TrainingCompleteVO data) {
                        // On success the record leaves both the in-memory list and the database,
                        // so it will not be sent again.
                        uploadedSize++;
                        recordModels.remove(recordModel);
                        mainDao.deleteHttpRecordModel(recordModel);

                        // Example: with 3 records where 2 succeed and 1 fails, the third callback
                        // brings uploadedSize to 3. One record is left, so showFail reports 1.
                        if (uploadedSize == size) {
                            // 检查是否还有数据上传失败
                            if (recordModels.size() == 0) {
                                showSuccess();
                            } else {
                                showFail();
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        // A failed record stays in both the list and the database; it is only
                        // counted here and kept for the next attempt.
                        uploadedSize++;
                        if (uploadedSize == size) {
                            // 检查是否还有数据上传失败
                            if (recordModels.size() == 0) {
                                showSuccess();
                            } else {
                                showFail();
                            }
                        }
                    }
                });
            }

        }

        /**
         * Deletes every pending record from the database without uploading it, then closes the
         * row.
         */
        private void deleteAll() {
            if (Utils.isListEmpty(recordModels)) {
                return;
            }

            for (HttpRecordModel recordModel : recordModels) {
                mainDao.deleteHttpRecordModel(recordModel);
            }

            recordModels.clear();
            close();
        }

        /**
         * The row cannot hide itself; it relies on the listener to rebuild the models.
         */
        private void close() {
            if (listener != null) {
                listener.notifyModelsChanged(3, null);
            }
        }
    }
}
