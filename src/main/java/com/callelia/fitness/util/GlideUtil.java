/*
 * Static helpers that each build one Glide request for a particular kind of image. Each picks a
 * source (asset path, resource id, URL or file), optionally a transformation built on Glide's
 * shared BitmapPool, a placeholder and an optional low-resolution thumbnail, always disables
 * animation, and loads into the given ImageView. IllegalArgumentException from Glide is caught and
 * ignored, so a failed request start leaves the view unchanged instead of crashing the caller;
 * Glide raises it, for example, for a destroyed Activity. Several helpers only delegate to others,
 * such as loadMallIcon to loadCommonImage with placeholder 0.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callelia.fitness.R;
import com.callelia.fitness.view.glide.transformations.CropCircleTransformation;
import com.callelia.fitness.view.glide.transformations.CropCircleWithBorderTransformation;
import com.callelia.fitness.view.glide.transformations.CropSquareTransformation;
import com.callelia.fitness.view.glide.transformations.RoundedCornersTransformation;

import java.io.File;

public class GlideUtil {

    public static void loadAssets(Context mContext, String fileName, ImageView imageView){
        try{
            Glide.with(mContext)
                    .load("file:///android_asset/" + fileName)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException     e){

        }
    }

    /**
     * Same asset path as above, but the given drawable is shown until the image arrives.
     */
    public static void loadAssets(Context mContext, String fileName, ImageView imageView, int placeHoderId){
        try{
            Glide.with(mContext)
                    .load("file:///android_asset/" + fileName)
                    .apply(new RequestOptions().placeholder(placeHoderId).dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException     e){

        }
    }

    /**
     * 加载本地图片
     * @param mContext
     * @param resourceId  资源ID
     * @param imageView
     */
    public static void loadResource(Context mContext, int resourceId, ImageView imageView){
        // A resource id loaded with animation off and no placeholder.
        try{
            Glide.with(mContext)
                    .load(resourceId)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载本地图片
     * @param mContext
     * @param resourceId  资源ID
     * @param imageView
     */
    public static void loadResourceNoHolder(Context mContext, int resourceId, ImageView imageView){
        // Builds the same request as loadResource, with no placeholder.
        try{
            Glide.with(mContext)
                    .load(resourceId)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /** The picture of the home introduction dialog, loaded like loadDefault. */
    public static void loadMainDialog(Context mContext, String url, ImageView imageView) {
        loadDefault(mContext, url, imageView);
    }

    /**
     * 加载网络图片
     * @param url
     * @param imageView
     */
    public static void loadDefault(Context mContext,String url,ImageView imageView){
        // Gray color placeholder while the URL loads.
        try{
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.color.textColor_gray)
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    public static void loadRoundDefault(Context mContext,String url,ImageView imageView){
        try {
            // The circle crop takes Glide's own bitmap pool so its output bitmaps can be reused.
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().transform(new CropCircleTransformation(mPool))
                    .placeholder(R.drawable.recipe_menu_loading_icon)
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载圆形头像
     * @param mContext
     * @param gender  男 / 女
     * @param url
     * @param imageView
     */
    public static void loadRoundUserAvatar(Context mContext,String gender,String url,ImageView imageView){
        // The placeholder follows gender: "男" uses the man icon and "女" the woman icon. An empty
        // gender also uses the woman icon, and any other non-empty value starts no request, so the
        // view keeps its earlier image.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            if(!StringUtils.isEmpty(gender)){
                if(gender.equals("男")) {
                    // Here the cross-fade runs.
                    Glide.with(mContext)
                            .load(url)
                            .apply(new RequestOptions().transform(new CropCircleTransformation(mPool))
                            .placeholder(R.mipmap.icon_header_man)
                            .dontAnimate())//禁止动画
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView);
                } else if(gender.equals("女")) {
                    Glide.with(mContext)
                            .load(url)
                            .apply(new RequestOptions().transform(new CropCircleTransformation(mPool))
                            .placeholder(R.mipmap.icon_header_woman)
                            .dontAnimate())//禁止动画
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView);
                }
            } else {
                // Unlike the gendered branches no cross-fade runs here.
                Glide.with(mContext)
                        .load(url)
                        .apply(new RequestOptions().transform(new CropCircleTransformation(mPool))
                        .placeholder(R.mipmap.icon_header_woman)
                        .dontAnimate())//禁止动画
                        .into(imageView);
            }
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载圆形头像(带边框)
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadRoundUserAvatarWithBorder(Context mContext,String gender,String url,ImageView imageView,int borderColor){
        // Like loadRoundUserAvatar but with a border of borderColor; an empty gender uses the
        // default header icon, and any other non-empty value other than the two matched ones
        // starts no request.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            if(!StringUtils.isEmpty(gender)){
                if(gender.equals("男")) {
                    Glide.with(mContext)
                            .load(url)
                            .apply(new RequestOptions().transform(new CropCircleWithBorderTransformation(mPool).color(borderColor))
                            .placeholder(R.mipmap.icon_header_man)
                            .dontAnimate())//禁止动画
                            .into(imageView);
                } else if(gender.equals("女")) {
                    Glide.with(mContext)
                            .load(url)
                            .apply(new RequestOptions().transform(new CropCircleWithBorderTransformation(mPool).color(borderColor))
                            .placeholder(R.mipmap.icon_header_woman)
                            .dontAnimate())//禁止动画
                            .into(imageView);
                }
            } else {
                Glide.with(mContext)
                        .load(url)
                        .apply(new RequestOptions().transform(new CropCircleWithBorderTransformation(mPool).color(borderColor))
                        .placeholder(R.mipmap.icon_header_default)
                        .dontAnimate())//禁止动画
                        .into(imageView);
            }
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载正方形图片
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadCropSquare(Context mContext, String url, ImageView imageView){
        // thumbnail(0.1f) first shows a copy at a tenth of the full size, then the full
        // square-cropped image replaces it.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                    .centerCrop()
                    .placeholder(R.color.textColor_gray)//占位图
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    public static void loadCropSquareByCount(Context mContext, String url, ImageView imageView,int count){
        // count does not change anything: every value reaches default, which builds the same
        // request as loadCropSquare.
        switch (count){
            default:
                try {
                    BitmapPool mPool = Glide.get(mContext).getBitmapPool();
                    Glide.with(mContext)
                            .load(url)
                            .thumbnail(0.1f)
                            .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                            .centerCrop()
                            .placeholder(R.color.textColor_gray)//占位图
                            .dontAnimate())//禁止动画
                            .into(imageView);
                }catch(IllegalArgumentException e){

                }
                break;
        }
    }

    /**
     * 加载正方形图片(文件)
     * @param mContext
     * @param imageFile
     * @param imageView
     */
    public static void loadFileImage(Context mContext,File imageFile,ImageView imageView){
        // A local file loaded square-cropped with a gray placeholder and no thumbnail.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext).load(imageFile)
                    .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                    .centerCrop()
                    .placeholder(R.color.textColor_gray)
                    .dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    public static void loadQmallImage(Context mContext,File imageFile,ImageView imageView){
        // Same as loadFileImage but with the photo-background drawable as placeholder.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext).load(imageFile)
                    .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                    .centerCrop()
                    .placeholder(R.drawable.qmall_take_photo_bg)
                    .dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }


    /**
     * 加大尺寸的图片(文件)
     * @param mContext
     * @param imageFile
     * @param imageView
     */
    public static void loadFileBigImage(Context mContext,File imageFile,ImageView imageView){
        // A local file with a tenth-size thumbnail first and no crop or transformation.
        try{
            Glide.with(mContext).load(imageFile)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().placeholder(R.color.textColor_gray)//占位图
                    .dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundCorners(Context mContext,String url,ImageView imageView){
        // Fixed corner values are used here; the overload below takes the corner value from the
        // caller.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(mPool, 35, 0))
                    .placeholder(R.color.textColor_gray)//占位图
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载圆角图片
     * @param mContext
     * @param url
     * @param imageView
     * @param borderAngle  圆角角度
     */
    public static void loadRoundCorners(Context mContext,String url,ImageView imageView,int borderAngle){
        // borderAngle is passed straight to RoundedCornersTransformation with a zero second value.
        try {
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(mPool, borderAngle, 0))
                    .placeholder(R.color.textColor_gray)//占位图
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     *加载banner图
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadBanners(Context mContext,String url,ImageView imageView){
        // Banners show a tenth-size thumbnail and a gray placeholder, uncropped.
        try{
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().placeholder(R.color.textColor_gray)//占位图
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /** 加载商城商品图，灰色占位 */
    public static void loadMallIcon(Context mContext, String url, ImageView imageView) {
        // Passing 0 makes loadCommonImage use the gray color placeholder.
        loadCommonImage(mContext, url, 0, imageView);
    }

    /** 加载商城banner图 */
    public static void loadMallBanner(Context mContext, String url, ImageView imageView) {
        loadBanners(mContext, url, imageView);
    }

    /**
     *加载菜谱icon
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadRecipeMenu(Context mContext,String url,ImageView imageView){
        // Circle crop like loadRoundDefault but with a gray placeholder instead of the loading
        // icon.
        try{
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().transform(new CropCircleTransformation(mPool))
                    .placeholder(R.color.textColor_gray)
                    .dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载高清图
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadBigImage(Context mContext,String url,ImageView imageView){
        // No placeholder: the view keeps its previous image until the thumbnail arrives.
        try{
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载高清图
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadBigImageWithoutPalce(Context mContext, String url, ImageView imageView){
        // Builds the same request as loadBigImage.
        try{
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载高清图
     * @param mContext
     * @param smallUrl 小图
     * @param imageView bigImage
     */
    public static void loadBigImageWithThumbnail(Context mContext, String bigUrl, String smallUrl, final ImageView imageView,final ImageView thumbPhotoView){
        // thumbPhotoView must not be null: Glide rejects a null view with a
        // NullPointerException before the big image request starts.
        try{
            // The small image goes first into thumbPhotoView, square-cropped, so something is
            // visible while the big one downloads.
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(smallUrl)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                    .centerCrop()
                    .dontAnimate())//禁止动画
                    .into(thumbPhotoView);

            // The big image uses a custom target so that the overlay can be hidden once it is
            // drawn.
            Glide.with(mContext)
                    .load(bigUrl)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().dontAnimate())//禁止动画
                    .into(new DrawableImageViewTarget(imageView){
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> animation) {
                            // Calling super sets the drawable on imageView; the thumbnail view is
                            // hidden only afterwards, so both are never blank at once.
                            super.onResourceReady(resource, animation);
                            if(thumbPhotoView != null) {
                                thumbPhotoView.setVisibility(View.GONE);
                            }
                        }
                    });
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载高清图
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadWhiteBigImage(Context mContext,String url,ImageView imageView){
        // Uses the big logo background as placeholder in place of the gray color.
        try{
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().placeholder(R.mipmap.empty_big_logo_bg)//占位图
                    .dontAnimate())//禁止动画
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /**
     * 加载正方形背景图
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadDeviceGuideBg(Context mContext, String url, ImageView imageView) {
        // Builds the same request as loadCropSquare.
        try{
            BitmapPool mPool = Glide.get(mContext).getBitmapPool();
            Glide.with(mContext)
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().transform(new CropSquareTransformation(mPool))
                    .centerCrop()
                    .placeholder(R.color.textColor_gray)
                    .dontAnimate())
                    .into(imageView);
        }catch(IllegalArgumentException e){

        }
    }

    /** The still shown before an exercise's video plays, cropped to fill its view. */
    public static void loadExerCiseVideoBg(Context mContext, String url, ImageView imageView) {
        // centerCrop only, with no thumbnail and no shape transformation.
        try {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().centerCrop()
                    .placeholder(R.color.textColor_gray)
                    .dontAnimate())
                    .into(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * A null context skips the load silently; placeHolderId 0 selects the gray color placeholder,
     * any other value is used as the placeholder resource.
     */
    public static void loadCommonImage(Context ctx, String url, int placeHolderId, ImageView image) {

        if(ctx != null){

            try {

                if (placeHolderId == 0) {

                    Glide.with(ctx)
                            .load(url)
                            .apply(new RequestOptions().placeholder(R.color.textColor_gray)
                            .dontAnimate())
                            .into(image);

                } else {

                    Glide.with(ctx)
                            .load(url)
                            .apply(new RequestOptions().placeholder(placeHolderId)
                            .dontAnimate())
                            .into(image);
                }

            } catch (IllegalArgumentException e) {

            }

        }

    }

    /**
     * Same placeholder rule as the overload above, with corners rounded by radius; the pool is
     * fetched once for both branches.
     */
    public static void loadCommonImage(Context ctx, String url, int placeHolderId, ImageView image, int radius) {

        if (ctx != null) {

            try {

                BitmapPool mPool = Glide.get(ctx).getBitmapPool();

                if (placeHolderId == 0) {

                    Glide.with(ctx)
                            .load(url)
                            .apply(new RequestOptions().transform(new RoundedCornersTransformation(mPool, radius, 0))
                            .placeholder(R.color.textColor_gray)
                            .dontAnimate())
                            .into(image);

                } else {

                    Glide.with(ctx)
                            .load(url)
                            .apply(new RequestOptions().transform(new RoundedCornersTransformation(mPool, radius, 0))
                            .placeholder(placeHolderId)
                            .dontAnimate())
                            .into(image);
                }

            } catch (IllegalArgumentException e) {

            }

        }

    }

}
