/*
 * Stacks a round avatar image and a smaller badge image in one percent-based relative layout, with
 * the badge pinned to the bottom-right corner. The badge's size comes from a dimension attribute
 * read at construction, scaled by a fixed ratio, and without that attribute the badge wraps its
 * content. Avatars load through StImageUtils, while the badge's image and visibility follow an
 * integer user-type flag mapped to one of two mipmap resources.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * 用于显示用户头像，头像右下角会显示一个标识，不同类型用户标识不一样
 * 
 *
 */
public class ProfileImageView extends PercentRelativeLayout {

    private ImageView profileImage;     // 头像ImageView

    private ImageView flagImage;        // 标识ImageView

    /**
     * Badge edge length as a fraction of the avatar width read from attributes.
     */
    private float scale = 0.33f;  // 标识占比

    private float profileImageWidth; // 头像的宽

    public ProfileImageView(Context context) {
        super(context);
        initView();
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileImageView);
        // Index 0 of the styleable array, defaulting to 0 when absent; the one-argument
        // constructor never sets it, so its badge wraps content.
        profileImageWidth = typedArray.getDimension(0, 0);
        typedArray.recycle();
        initView();
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileImageView);
        profileImageWidth = typedArray.getDimension(0, 0);
        typedArray.recycle();
        initView();
    }

    public void initView() {
        profileImage = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        profileImage.setLayoutParams(layoutParams);
        // The avatar is added first and the badge second, so the badge is drawn on top of it.
        addView(profileImage);

        flagImage = new ImageView(getContext());
        addView(flagImage, initFlagImageParam());
    }

    /**
     * 动态构造标识ImageView参数，需要根据容器的大小去计算标识ImageView的大小
     * @return
     */
    private RelativeLayout.LayoutParams initFlagImageParam() {
        // 标识ImageView的宽
        int flagImageWidth = 0;
        // Truncated to int: a 90 px avatar gives 0.33 × 90 = 29.7, so the badge is 29 × 29 px.
        flagImageWidth = (int) (scale * profileImageWidth);
        RelativeLayout.LayoutParams imageParam = null;
        if(flagImageWidth == 0) {
            imageParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            imageParam = new RelativeLayout.LayoutParams(flagImageWidth, flagImageWidth);
        }

        imageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);     // 将标识ImageView放置在头像ImageView的底部
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);      // 将标识ImageView放置在头像ImageView的右边
        return imageParam;
    }

    /**
     * 加载头像
     * @param profileImagerUrl 头像URL
     */
    public void loadProfileImaage(String profileImagerUrl) {
        // Passes an empty string where the other overloads pass photo.
        StImageUtils.loadRoundUserAvatar(getContext(), "", profileImagerUrl, profileImage);
    }

    public void loadProfileImaage(String profileImagerUrl, String photo) {
        StImageUtils.loadRoundUserAvatar(getContext(), photo, profileImagerUrl, profileImage);
    }

    /**
     * 加载头像以及标识
     * @param profileImagerUrl 头像URL
     * @param profileImageFlag 标识
     */
    public void loadProfileImaage(String profileImagerUrl, String photo, int profileImageFlag) {
        StImageUtils.loadRoundUserAvatar(getContext(), photo, profileImagerUrl, profileImage);
        loadFlagImage(profileImageFlag);
    }

    /**
     * 设置头像图片资源
     * @param resid 资源id
     */
    public void setImageResource(int resid) {
        profileImage.setImageResource(resid);
        // Hides the badge whenever the avatar is set from a resource; a later loadFlagImage call
        // can show it again.
        flagImage.setVisibility(GONE);
    }

    /**
     *  加载标识
     * @param profileImageFlag
     */
    public void loadFlagImage(int profileImageFlag) {
        // A flag of zero or less hides the badge; any positive flag shows the image chosen by
        // getFlagImageResId.
        if(profileImageFlag <= 0) {
            flagImage.setVisibility(GONE);
        } else {
            flagImage.setImageResource(getFlagImageResId(profileImageFlag));
            flagImage.setVisibility(VISIBLE);
        }
    }
    
    
    /**
     * 加载标识
     * @param profileImageFlag
     * @param width
     */
    public void loadFlagImage(int profileImageFlag,int width) {
         // Resizes the badge to a width × width square and sets its image, but leaves visibility
         // unchanged, so a hidden badge stays hidden.
         flagImage.getLayoutParams().width = width;
         flagImage.getLayoutParams().height = width;
         flagImage.requestLayout();
         flagImage.setImageResource(getFlagImageResId(profileImageFlag));
    }

    /**
     * 根据用户的类型获取相应的标识资源id
     * @param profileImageFlag
     * @return
     */
    public static int getFlagImageResId(int profileImageFlag) {
        int resid = R.mipmap.icon_tarent_user;
        // Only flag 1 selects the official-user icon; every other value, including 0 and
        // negatives, falls back to the default icon.
        switch (profileImageFlag) {
            case 1:
                resid = R.mipmap.icon_official_user;
                break;
        }
        return resid;
    }

    public void setProfileImage(ImageView view) {
    }

}
