/*
 * Static helpers that start Glide image loads into an ImageView. They differ in source (asset
 * path, resource id, URL, file), in placeholder, and in transform (center crop with rounded
 * corners, or circle crop). Each helper builds one Glide request and hands it to into(), and the
 * load then finishes asynchronously. Every helper catches IllegalArgumentException from building
 * the request, such as Glide.with on a destroyed activity, and returns without loading. Most set
 * the image_load_bg color placeholder and dontAnimate, so the image replaces the placeholder
 * without a fade.
 */
package com.alveren.stcore.hepler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alveren.stcore.R;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StImageUtils {

    /**
     * 加载Asset里图片
     * @param context
     * @param url
     * @param view
     */
    public static void loadAssets(Context context, String url, ImageView view) {
        try {
            Glide.with(context).load("file:///android_asset/" + url).apply(new RequestOptions().placeholder(R.color.image_load_bg).dontAnimate()).into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    public static void loadResource(Context context, int resourceId, ImageView view) {
        try {
            Glide.with(context).load(resourceId).apply(new RequestOptions().placeholder(R.color.image_load_bg).dontAnimate()).into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    public static void loadDefault(Context context, String url, ImageView view) {
        try {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.color.image_load_bg).dontAnimate()).into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    public static void loadDefaultWithoutHolder(Context context, String url, ImageView view) {
        try {
            // Unlike loadDefault, no placeholder color is shown while the URL loads.
            Glide.with(context).load(url).into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    public static void loadRoundDefault(Context context, String url, ImageView view) {
        try {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
            // The radius is a fixed 20 pixels and is not scaled by screen density.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).placeholder(R.color.image_load_bg).dontAnimate())
                    .transition(new GenericTransitionOptions())
                    .into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    public static void loadRoundDefault(Context context, String url, ImageView view,int radion) {
        try {
            // Here the radius is taken in dp and converted with SizeUtils.dp2px; radion 10 on a
            // 3.0-density screen gives about 30 pixels.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radion))).placeholder(R.color.image_load_bg).dontAnimate())
                    .transition(new GenericTransitionOptions())
                    .into(view);
        } catch (IllegalArgumentException e) {
            return;
        }

    }

    public static void loadFileDefault(Context context, File file, ImageView view) {
        try {
            // thumbnail(0.1f) also loads the same file at one tenth of the target size and shows
            // it until the full image is ready.
            Glide.with(context)
                    .load(file)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().placeholder(R.color.image_load_bg).dontAnimate()).into(view);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    /**
     * 通用加载方式
     * @param context
     * @param url
     * @param placeholder
     * @param img
     */
    public static void loadCommonImage(Context context, String url, int placeholder, ImageView img){
        if(context==null) return;
        try {
            // A placeholder of 0 selects the shared image_load_bg color; any other value is used
            // as the placeholder resource id.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder == 0 ? R.color.image_load_bg : placeholder).dontAnimate()).into(img);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    /**
     * 通用加载方式  加载后自动转换成圆角
     * @param context
     * @param url
     * @param placeholder
     * @param img
     * @param roundCorner
     */
    public static void loadCommonImage(Context context, String url, int placeholder, ImageView img,int roundCorner){
        if(context==null) return;
        try {
            // roundCorner is passed as a raw pixel radius with margin 0, and the image is not
            // center-cropped first, unlike loadRoundDefault.
            Glide.with(context).load(url).apply(new RequestOptions().transforms( new RoundedCornersTransformation(roundCorner,0))
                    .placeholder(placeholder == 0 ? R.color.image_load_bg : placeholder).dontAnimate()).into(img);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    /**
     * 加载圆头像
     * @param context
     * @param gender
     * @param url
     * @param img
     */
    public static void loadRoundUserAvatar(Context context,String gender, String url,ImageView img){
        try {
            Glide.get(context).getBitmapPool();
            // The placeholder follows gender: null or empty uses the woman icon, "男" the man icon
            // and "女" the woman icon. Any other value starts no load, so img keeps its previous
            // content.
            if(StringUtils.isEmpty(gender)){
                Glide.with(context).load(url).apply(new RequestOptions().transforms(new CropCircleTransformation()).placeholder(R.mipmap.icon_header_woman).dontAnimate()).transition(new GenericTransitionOptions<Drawable>()).into(img);
            }else{
                if(gender.equals("男")){
                    Glide.with(context).load(url).apply(new RequestOptions().transforms(new CropCircleTransformation()).placeholder(R.mipmap.icon_header_man).dontAnimate()).transition(new GenericTransitionOptions<Drawable>()).into(img);
                }else if(gender.equals("女")){
                    Glide.with(context).load(url).apply(new RequestOptions().transforms(new CropCircleTransformation()).placeholder(R.mipmap.icon_header_woman).dontAnimate()).transition(new GenericTransitionOptions<Drawable>()).into(img);
                }
            }

        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * 加载大图（
     * 1. 加载时 用小图 thumbnailUrl 做替换
     *
     * @param picUrl       大图url
     * @param thumbnailUrl 小图url
     * @param iv
     * @param iv_copy
     */
    public static void loadBigImageWithThumbnail(final Context context, String picUrl, String thumbnailUrl, final ImageView iv, final ImageView iv_copy) {
        try {
            // The thumbnail request loads thumbnailUrl in parallel and shows it in iv until picUrl
            // finishes. No placeholder is set here.
            Glide.with(context).load(picUrl)
                    .apply(
                            new RequestOptions().dontAnimate()
                    )

                    .thumbnail(
                            Glide.with(context)
                                    .load(thumbnailUrl)
                    )

                    .into(iv);
        } catch (IllegalArgumentException e) {
            return;
        }
    }
}
