/*
 * Builds the review form for one ordered product: its picture, a 1–5 star rating with a text
 * label, a comment box and a grid of up to three photos. Photos come from the TuSDK multi-image
 * selector, which reports back through the delegate methods. Each selected path goes into picMap
 * with an empty value, and its upload starts at once. When the upload succeeds, the empty value is
 * replaced by the returned URL. getComment packages the text, item id, star count and uploaded
 * URLs. isAllPicUploaded reports whether every selected photo has a URL yet. The view joins RxBus
 * only while attached to a window.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class OrderProductView extends LinearLayout implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {


    /**
     * These constructors skip inflation, so product and the child views stay null. Only the
     * product constructor gives a working form.
     */
    public OrderProductView(Context context) {
        super(context);
    }

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    private RecyclerView photoRecyclerView;
    private ItemTouchHelper mItemTouchHelper;
    private QmallOrderItemVO product;

    private ImageView productImage;
    private RatingBar productRating;
    private TextView RatingText;
    private EditText commentEdit;

    /**
     * Labels for 1 to 5 stars, indexed by the star count minus one.
     */
    private static final String[] RATING_TEXTS = new String[]{"不喜欢", "一般般", "还不错", "满意", "非常满意"};
    // local path -> uploaded url (empty until the upload finishes)
    private Map<String, String> picMap = new LinkedHashMap<>(3);


    /**
     * product must be non-null, because its picture is read here and its item id later in
     * getComment.
     */
    public OrderProductView(Context context, QmallOrderItemVO product) {
        super(context);
        this.product = product;
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_comment_order, this, true);
        productImage = view.findViewById(R.id.product_image);
        productRating = view.findViewById(R.id.product_rating);
        RatingText = view.findViewById(R.id.rating_text);
        commentEdit = view.findViewById(R.id.comment_edit);
        photoRecyclerView = view.findViewById(R.id.photo_recycler_view);

        commentEdit.clearFocus();
        // The watcher only shows a toast once the text reaches 300 characters; it does not change
        // the text.
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 300) {
                    ToastUtils.showLong("评论不可以超过300个字哦");
                }
            }
        });

        String pic = product.getItemPic();
        if (StringUtils.isEmpty(pic)) {
            productImage.setImageResource(R.mipmap.shop_ic_goods);
        } else {
            StImageUtils.loadDefault(context, pic, productImage);
        }
        productRating.setNumStars(5);
        // Ratings below one star are pushed back to 1 with a toast, so the label index below never
        // goes negative.
        productRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (((int) rating) < 1) {
                productRating.setRating(1);
                rating = 1;
                ToastUtils.showLong("评价最低为一颗星哦");
            }
            // The float rating is truncated before indexing. For example, 4.5 gives 4, which picks
            // index 3; 5 picks index 4, the last label.
            RatingText.setText(RATING_TEXTS[((int) rating) - 1]);
        });

        productRating.setOnDragListener(null);

        initPhotoRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach ties bus delivery to the view's time
        // on screen.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void initPhotoRecyclerView() {
        // The drag callback runs only after construction, by which time mItemTouchHelper has been
        // assigned below.
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(getContext(), viewHolder -> {
            mItemTouchHelper.startDrag(viewHolder);
        });
        mAddFeedPhotoAdapter.setOnItemClickListener(view -> {
            showImageSelector();
        });

        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(getContext(), 2), 1));
        // Three columns match the three-photo limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(gridLayoutManager);

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);

    }

    private void showImageSelector() {
        // Asks only for the photos still allowed. For example, with 2 photos already added, the
        // selector may return 1 more.
        int maxSize = 3 - mAddFeedPhotoAdapter.getRealCount();
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(maxSize);
        imageSelectorTypeVO.setWaterType(3);
        // getContext() must be an Activity for this cast. The selection comes back through this
        // object's delegate methods.
        DefineCameraUtils.showMultiImageSelector(((Activity) getContext()), this, imageSelectorTypeVO);
    }

    public BaseOrderCommentDto getComment() {
        // Only finished uploads are included, so pending or failed photos are left out. The star
        // count is the truncated rating.
        BaseOrderCommentDto dto = new BaseOrderCommentDto();
        dto.setContent(commentEdit.getText().toString());
        dto.setItemId(product.getItemId());
        dto.setStar((int) productRating.getRating());
        dto.setPics(getUploadedPics());
        return dto;
    }

    public boolean isAllPicUploaded() {
        // Compares the count of uploaded URLs with the count of selected paths. For example, 3
        // selected with 2 uploaded gives false.
        boolean isAllPicUploaded = (getUploadedPics().size()==getLocalPics().size());
        if (isAllPicUploaded) {
            LogUtils.d("lingyun", "本model所有图片已经上传完毕");
        } else {
            LogUtils.d("lingyun", "有图片没上传完毕");
        }
        return isAllPicUploaded;
    }

    private List<String> getUploadedPics() {
        List<String> uploadedPicList = new ArrayList<>(3);
        if (picMap != null && picMap.size() > 0) {
            // LinkedHashMap keeps selection order, so the URLs come out in that order. Entries
            // still holding "" are skipped.
            for (String localPath : picMap.keySet()) {
                String uploadedUrl = picMap.get(localPath);
                if (!StringUtils.isEmpty(uploadedUrl)) {
                    uploadedPicList.add(uploadedUrl);
                }
            }
        }
        return uploadedPicList;
    }

    /**
     * Returns a new list of every selected path, uploaded or not.
     */
    public List<String> getLocalPics() {
        List<String> local = new ArrayList<>(3);
        if (picMap != null && picMap.size() > 0) {
            local.addAll(picMap.keySet());
        }
        return local;
    }


    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> imageSqlInfoList) {
        // When no result preview is shown, the editor is closed right away.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // A null or empty selection adds nothing and starts no uploads.
        if (Utils.isListEmpty(imageSqlInfoList)) return;
        LogUtils.d("lingyun", "图片选择完成 = " + imageSqlInfoList.toString());
        mAddFeedPhotoAdapter.addPaths(imageSqlInfoList);
        // Each path is stored with "" before its upload starts, so the success callback's
        // containsKey check finds it. Picking the same path again resets it to "" and uploads it
        // again.
        for (String path : imageSqlInfoList) {
            picMap.put(path, "");
            uploadCommentPic(path);
        }
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    private void uploadCommentPic(String localPath) {
        List<String> pathList = new ArrayList<>();
        pathList.add(localPath);
        // Each photo is uploaded alone, under the "evaluate" category.
        UploadService.uploadFile(pathList, "evaluate").subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> uploaded) {
                if (uploaded.size() >= 1) {
                    String string = uploaded.get(0);
                    // The URL is stored only if the path is still in the map, so a photo removed
                    // during its upload is not added back.
                    if (!StringUtils.isEmpty(string) && picMap.containsKey(localPath)) {
                        picMap.put(localPath, string);
                        LogUtils.d("lingyun", "uploaded successful! now =  " + picMap);
                    }
                }
            }

            @Override
            protected void responseOnError(int code, String message) {
                // On failure the entry keeps "", so isAllPicUploaded stays false until that photo
                // is removed.
                ToastUtils.showLong(message);
            }
        });
    }

    public void removePhoto(int position) {
        // The path is read before the adapter drops the item, so the matching picMap entry can be
        // removed afterwards.
        String key = mAddFeedPhotoAdapter.getItem(position);
        mAddFeedPhotoAdapter.remove(position);
        picMap.remove(key);
        LogUtils.d("lingyun", "after remove picMap = " + picMap.toString());
    }
}
