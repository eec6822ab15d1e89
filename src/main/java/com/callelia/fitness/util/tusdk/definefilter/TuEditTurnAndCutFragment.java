package com.callelia.fitness.util.tusdk.definefilter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.impl.activity.TuFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The photo editor opened over a screen after pictures are picked (ShowEditFilterClass): it shows
 * the first picture, turns it a quarter on each tap of "rotate" and, where cutting is on, cuts it
 * to the cut size's shape about its centre. "Done" writes every picture, the edited first one and
 * the rest as they are, to JPEG files in the cache and hands their paths to the delegate; the
 * delegate closes the editor unless it shows a result preview. The filters of the photo-filter SDK
 * are its renderer's and are not rebuilt (TuFragment is a stand-in).
 */
public class TuEditTurnAndCutFragment extends TuFragment {

    public interface TuEditTurnAndCutFragmentDelegate {

        /**
         * The files of the edited pictures, the first one edited, in the order they were picked.
         * Older screens that take one picture get the first file through
         * onTuEditTurnAndCutFragmentEditedUrl.
         */
        default void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {
            onTuEditTurnAndCutFragmentEditedUrl(fragment, resultList.isEmpty() ? null : resultList.get(0));
        }

        /** The file of the one edited picture (older screens). */
        default void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment fragment, String url) {
        }

        /** Older screens may take the edited picture themselves; the editor always writes it. */
        default boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment fragment, TuSdkResult result) {
            return false;
        }

        /** A picture could not be edited or written; the result holds it. */
        void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
    }

    private Bitmap image;
    private int degrees;
    private boolean isSupportCut;
    private TuSdkSize cutSize;
    private int showFrontAndSideType;
    private Bitmap originalBitmap;
    private String originalBitmapUrl;
    private ArrayList<Bitmap> resultBitmapList = new ArrayList<>();
    private ArrayList<String> resultList = new ArrayList<>();
    private TuEditTurnAndCutFragmentDelegate delegate;
    private ImageSelectorTypeVO typeVO;
    private double sportKcal;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        // Touches stop here and do not reach the screen below.
        root.setClickable(true);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        bar.addView(button(R.string.photo_edit_cancel, v -> dismissActivityWithAnim()));
        bar.addView(button(R.string.photo_edit_rotate, v -> {
            degrees = (degrees + 90) % 360;
            imageView.setImageBitmap(editedImage());
        }));
        bar.addView(button(R.string.photo_edit_done, v -> done()));
        root.addView(bar);
        imageView.setImageBitmap(editedImage());
        return root;
    }

    private TextView button(int text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** The image turned by the chosen quarter turns and, where cutting is on, cut to the cut size. */
    Bitmap editedImage() {
        if (image == null) {
            return null;
        }
        Bitmap edited = image;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            edited = Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), matrix, true);
        }
        if (isSupportCut && cutSize != null && cutSize.width > 0 && cutSize.height > 0) {
            int width = edited.getWidth();
            int height = edited.getHeight();
            // The largest centred part with the cut size's shape, scaled to the cut size.
            int cutWidth = Math.min(width, (int) ((long) height * cutSize.width / cutSize.height));
            int cutHeight = Math.min(height, (int) ((long) width * cutSize.height / cutSize.width));
            Bitmap cut = Bitmap.createBitmap(edited, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
            edited = Bitmap.createScaledBitmap(cut, cutSize.width, cutSize.height, true);
        }
        return edited;
    }

    private void done() {
        ArrayList<String> paths = new ArrayList<>();
        long time = System.currentTimeMillis();
        for (int i = 0; i < resultBitmapList.size(); i++) {
            TuSdkResult result = new TuSdkResult();
            result.image = i == 0 ? editedImage() : resultBitmapList.get(i);
            File file = new File(getContext().getCacheDir(), "edit_" + time + "_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (result.image == null || !result.image.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("no picture " + i);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                Log.e("TuEditTurnAndCut", "cannot write " + file, e);
                if (delegate != null) {
                    delegate.onComponentError(this, result, new Error(e.getMessage(), e));
                }
                return;
            }
        }
        if (delegate != null) {
            delegate.onTuEditTurnAndCutFragmentEditedUrlList(this, paths);
        } else {
            dismissActivityWithAnim();
        }
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setIsSupportCut(boolean isSupportCut) {
        this.isSupportCut = isSupportCut;
    }

    public void setCutSize(TuSdkSize cutSize) {
        this.cutSize = cutSize;
    }

    public void setShowFrontAndSideType(int showFrontAndSideType) {
        this.showFrontAndSideType = showFrontAndSideType;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setOriginalBitmapUrl(String originalBitmapUrl) {
        this.originalBitmapUrl = originalBitmapUrl;
    }

    public void setResultBitmapList(ArrayList<Bitmap> resultBitmapList) {
        this.resultBitmapList = resultBitmapList;
    }

    public void setResultList(ArrayList<String> resultList) {
        this.resultList = resultList;
    }

    public void setDelegate(TuEditTurnAndCutFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    public void setTypeVO(ImageSelectorTypeVO typeVO) {
        this.typeVO = typeVO;
    }

    public void setSportKcal(double sportKcal) {
        this.sportKcal = sportKcal;
    }
}
