/*
 * Shows an array of picture paths or urls full screen in a ViewPager, one page each, opening at
 * the requested index and keeping an "n/total" label in step with the page. The launchers pack the
 * list, the start index and the delete flag into the intent, and init reads them back. The delete
 * button then either sets RESULT_DELETE or posts the shown index on RxBus under
 * EVENT_TAG_DELETE_PHOTO, and closes the screen.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.List;

/**
 * Shows pictures (paths or urls) full screen, one a page, from the given position. With delete
 * on ("true"), the shown picture can be removed: its position goes out on the bus under
 * EVENT_TAG_DELETE_PHOTO. Opened from the QMall photo screens (isFromQMall), delete answers
 * RESULT_DELETE instead.
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the launchers and init; any caller that builds its own intent
     * must use these same strings.
     */
    public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
    public static final String IS_DELETE = "isDelete";
    public static final String IS_FROM_QMALL = "isFromQMall";
    public static final String EVENT_TAG_DELETE_PHOTO = "EVENT_TAG_DELETE_PHOTO";
    /**
     * Result code set when delete is pressed with IS_FROM_QMALL on; on the other path the press
     * sets no result.
     */
    public static final int RESULT_DELETE = 2;

    private ViewPager mPager;
    private TextView mIndexText;
    private String[] mImages;

    /**
     * Turns the list into a String[] for the extra and stores the delete flag as a boolean: only
     * the exact string "true" turns delete on, so null, "TRUE" or "yes" leave it off.
     */
    public static void launchActivity(Context context, int position, String isDelete, List<String> images) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putExtra(IMAGES, images.toArray(new String[images.size()]));
        intent.putExtra(IS_DELETE, "true".equals(isDelete));
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, int position, List<String> images) {
        launchActivity(context, position, "false", images);
    }

    /**
     * Array form with no delete flag; init reads the absent IS_DELETE as false, so the button
     * stays hidden unless IS_FROM_QMALL is set.
     */
    public static void launchActivity(Context context, int position, String[] images) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putExtra(IMAGES, images);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no extras at all the screen shows no pages, no label and no delete button rather
        // than failing; mImages is never null, so the adapter and showIndex can read its length.
        Bundle extras = getIntent().getExtras();
        String[] images = extras == null ? null : extras.getStringArray(IMAGES);
        mImages = images == null ? new String[0] : images;
        final boolean fromQMall = extras != null && extras.getBoolean(IS_FROM_QMALL);
        // IS_FROM_QMALL alone shows delete, even when IS_DELETE is false.
        boolean canDelete = fromQMall || (extras != null && extras.getBoolean(IS_DELETE));

        mPager = (ViewPager) findViewById(R.id.image_pager);
        mIndexText = (TextView) findViewById(R.id.image_pager_index);
        mPager.setAdapter(new ImageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an out-of-range start to the last page, so the label uses
        // getCurrentItem rather than the requested index; onPageSelected does not fire when the
        // page stays 0, hence the direct call.
        int position = extras == null ? 0 : extras.getInt(IMAGE_POSITION);
        mPager.setCurrentItem(position);
        showIndex(mPager.getCurrentItem());

        Button delete = (Button) findViewById(R.id.image_pager_delete);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (fromQMall) {
                setResult(RESULT_DELETE);
            } else {
                // Subscribers get the page index in the order the caller passed; this screen
                // leaves mImages unchanged and closes right after.
                RxBus.getDefault().post(mPager.getCurrentItem(), EVENT_TAG_DELETE_PHOTO);
            }
            finish();
        });
    }

    /**
     * The label is 1-based: position 2 of 5 pictures reads "3/5"; with one picture or none it is
     * blank.
     */
    private void showIndex(int position) {
        mIndexText.setText(mImages.length > 1 ? (position + 1) + "/" + mImages.length : "");
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own ImageView, so identity comparison is enough and
            // destroyItem can remove the object directly.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh ImageView, fit-centred to keep the picture's aspect ratio;
            // tapping it closes the viewer just as back does.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            StImageUtils.loadDefault(ImagePagerActivity.this, mImages[position], imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
