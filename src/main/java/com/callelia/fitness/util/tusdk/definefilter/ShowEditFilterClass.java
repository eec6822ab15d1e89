/*
 * Opens an image editor fragment with rotate, cut and filter support, either for one bitmap or for
 * a list of image paths. The activity, delegate, watermark settings, path list and bitmap list are
 * all kept in static fields, and startEdit reads them to set up the fragment. Single-bitmap
 * entries fill the bitmap list and call startEdit at once. The list entry decodes the paths on an
 * AsyncTask and calls startEdit from onPostExecute only if bitmaps were produced. Because the
 * state is shared, an opening that starts before the previous one reaches startEdit replaces that
 * one's settings.
 */
package com.callelia.fitness.util.tusdk.definefilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;

import java.util.ArrayList;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class ShowEditFilterClass {
    /**
     * Each open method sets this to the water type of the settings object that startEdit will use.
     */
    public static int waterType;
    private static Activity activity;

    /**
     * Set by startEdit from the display metrics and used as the side of the square cut.
     */
    public static int mScreenWidth;
    private static TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate;
    //图片数据源
    private static ArrayList<String> resultList = new ArrayList<String>();

    private static ImageSelectorTypeVO typeVO;
    /**
     * Decoded images in path order; startEdit edits the one at index 0 and hands the whole list to
     * the fragment.
     */
    private static ArrayList<Bitmap> resultBitmapList = new ArrayList<Bitmap>();


    public static void openTuEditTurnAndCut(Activity activity, Bitmap bitmap,
                                            TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, int type) {
        // Uses front/side type 0 and no record, so a cut is enabled only when the type is 5.
        openTuEditTurnAndCut(activity, bitmap, delegate, type, 0, null);
    }

    /** Single-bitmap entry of older screens: front/side type 1 or 2 has the body photo cut square. */
    public static void openTuEditTurnAndCut(Activity activity, Bitmap bitmap,
                                            TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, int type, int showFrontAndSideType) {
        openTuEditTurnAndCut(activity, bitmap, delegate, type, showFrontAndSideType, null);
    }

    /** As above; a training record's calories go into the watermark's total kcal. */
    public static void openTuEditTurnAndCut(Activity activity, Bitmap bitmap,
                                            TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, int type,
                                            int showFrontAndSideType, TrainingSportRecordModel record) {
        // The list entry never resets this shared value, so a front/side type set here still
        // applies to a later list opening.
        UpdateImageConstants.showFrontAndSideType = showFrontAndSideType;
        ShowEditFilterClass.activity = activity;
        ShowEditFilterClass.delegate = delegate;
        ShowEditFilterClass.waterType = type;

        // With no paths, startEdit passes null as the original image URL.
        resultList.clear();

        resultBitmapList.clear();
        resultBitmapList.add(bitmap);
        ImageSelectorTypeVO index = new ImageSelectorTypeVO();
        index.setWaterType(type);
        index.setMaxSize(1);
        if (record != null) {
            index.setTotalKcal(record.getCalories());
        }
        typeVO = index;
        startEdit();

    }


    public static void openTuEditTurnAndCutByList(Activity activity, ArrayList<String> list,
                                                  TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, ImageSelectorTypeVO index) {
        // A caller with no settings gets water type 3, which gives an editor without a cut unless
        // the shared front/side type is 1 or 2.
        if (index == null) {
            index = new ImageSelectorTypeVO();
            index.setWaterType(3);
        }

        // A new list is created instead of clearing the old one, and the decode task then appends
        // to it.
        resultBitmapList = new ArrayList<Bitmap>();

        // The caller's list is stored by reference, so the task and the fragment both read the
        // caller's own list.
        resultList = list;
        ShowEditFilterClass.activity = activity;
        ShowEditFilterClass.delegate = delegate;
        ShowEditFilterClass.waterType = index.getWaterType();

        typeVO = index;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;//图片大小为原来的8分之一
        // Decoding runs off the UI thread, and startEdit runs back on the UI thread from
        // onPostExecute.
        new TurnBitmapTask().execute();


    }


    private static class TurnBitmapTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {


        @Override
        protected ArrayList<Bitmap> doInBackground(Void... params) {
            for (int i = 0; i < resultList.size(); i++) {
                Bitmap bitmap = PhotoUtils.getZoomBitmap(resultList.get(i));
                // The list starts empty, so index i is always the end and bitmaps keep the
                // path order. Index 0 is the image that gets edited.
                resultBitmapList.add(i, bitmap);
            }
            return resultBitmapList;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> list) {
            super.onPostExecute(list);
            // An empty path list gives an empty result, so a toast is shown and the editor never
            // opens.
            if (list != null && list.size() != 0) {
                startEdit();
            } else {
                ToastUtil.show("哎呀，出错了!");
            }

        }
    }


    public static void startEdit() {
        //检测是否激活
        ApplicationEx.getInstance().isTuSDKVaild();
        if (resultBitmapList.size() == 0) {
            ToastUtil.show("哎呀，出错了!");
        }
        DisplayMetrics dm = new DisplayMetrics();  //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 1080-pixel-wide screen, for example, gives a 1080 by 1080 cut size below.
        mScreenWidth = dm.widthPixels;

        //图片编辑
        TuEditTurnAndCutOption option = new TuEditTurnAndCutOption();
        option.setEnableFilters(true);//是否开启滤镜支持
        option.setEnableFiltersHistory(false);//是否记录滤镜选择历史
        option.setDisplayFiltersSubtitles(true);//是否显示滤镜Title
        option.setAutoRemoveTemp(true);//是否关闭时自动删除临时文件
        option.setShowResultPreview(false);
        String[] filtersGroup = {"SkinJelly", "Noir", "Abao", "Cheerful"};//滤镜名称缩写
        TuEditTurnAndCutFragment fragment = option.fragment();
        fragment.setImage(resultBitmapList.get(0));   //设置将要处理的图片

        // Because && binds tighter than ||, this reads as (a settings object exists with type 5)
        // or front/side type 1 or 2. For example, water type 3 with front/side type 0 disables the
        // cut, while front/side type 2 enables it whatever the water type.
        if (typeVO != null && typeVO.getWaterType() == 5 || UpdateImageConstants.showFrontAndSideType == 1 || UpdateImageConstants.showFrontAndSideType == 2) {

            fragment.setIsSupportCut(true);
            fragment.setCutSize(new TuSdkSize(mScreenWidth, mScreenWidth));
        } else {
            fragment.setIsSupportCut(false);
        }

        fragment.setShowFrontAndSideType(UpdateImageConstants.showFrontAndSideType);
        fragment.setOriginalBitmap(resultBitmapList.get(0));
        // 单张位图打开时没有图片路径
        fragment.setOriginalBitmapUrl(resultList.isEmpty() ? null : resultList.get(0));
        fragment.setResultBitmapList(resultBitmapList);
        fragment.setResultList(resultList);
        fragment.setDelegate(delegate);
        fragment.setTypeVO(typeVO);
        // The kcal comes from the record on the single-bitmap path, or from whatever the caller's
        // settings object holds on the list path.
        fragment.setSportKcal(typeVO.getTotalKcal());
        TuSdkHelperComponent componentHelper = new TuSdkHelperComponent(activity);
        // Shows the fragment modally. The edited result then goes to the stored delegate, not back
        // to this class.
        componentHelper.pushModalNavigationActivity(fragment, true);
    }
}
