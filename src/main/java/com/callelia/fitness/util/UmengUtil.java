package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;

/**
 * Sharing of the app's pages. The umeng share board is not served here, so a page is shared as
 * its title and address through the system share sheet.
 */
public class UmengUtil {

    public static void umengShare_webView(Activity activity, WebView webView, String title, String url) {
        umengShare_webView(activity, webView, title, null, url);
    }

    /** Shares the page at url (the web view's own address when url is empty), with content below the title. */
    public static void umengShare_webView(Activity activity, WebView webView, String title, String content, String url) {
        String link = StringUtils.isEmpty(url) ? webView.getUrl() : url;
        StringBuilder text = new StringBuilder(StringUtils.isEmpty(title) ? "" : title + "\n");
        if (!StringUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(link);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, title));
    }

    /** The view as drawn now, to share as a screenshot. */
    /** Authorizes QQ again and keeps its openid and access token for the QQ health upload. */
    public static void qqLogin(final Activity activity, final com.umeng.socialize.controller.UMSocialService controller,
            final ApplicationEx applicationEx) {
        controller.doOauthVerify(activity, com.umeng.socialize.bean.SHARE_MEDIA.QQ,
                new com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            }

            @Override
            public void onError(com.umeng.socialize.exception.SocializeException e, com.umeng.socialize.bean.SHARE_MEDIA platform) {
                android.widget.Toast.makeText(activity, "授权失败", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(android.os.Bundle value, com.umeng.socialize.bean.SHARE_MEDIA platform) {
                controller.getPlatformInfo(activity, platform,
                        new com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(int status, java.util.Map<String, Object> info) {
                        if (status == 200 && info != null) {
                            applicationEx.setAppConfig("openid", String.valueOf(info.get("openid")));
                            applicationEx.setAppConfig("accesstoken", String.valueOf(info.get("access_token")));
                        }
                    }
                });
            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            }
        });
    }

    public static Bitmap printScreen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Shares the picture with the text through the system share sheet. */
    public static void umengShare(Activity activity, Bitmap bitmap, String content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, content, content);
        if (uri != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        }
        send.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(send, content));
    }
    /** Shares a page at url with its title and content (the picture is not sent). */
    public static void umengShareUrl(Activity activity, String title, String content, String url, String imgUrl) {
        StringBuilder text = new StringBuilder(StringUtils.isEmpty(title) ? "" : title + "\n");
        if (!StringUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(StringUtils.isEmpty(url) ? "" : url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, title));
    }

    public static void umengShare(Activity activity, String url, String title, String content, String imgUrl) {
        umengShareUrl(activity, title, content, url, imgUrl);
    }

    /** Shares the page at url with the text. */
    public static void umengShare(Activity activity, ApplicationEx applicationEx, String url, String content) {
        umengShareUrl(activity, null, content, url, null);
    }

    /** Shares the picture with the text and the page at url. */
    public static void umengShare(Activity activity, ApplicationEx applicationEx, String url, String content, Bitmap bitmap) {
        umengShare(activity, bitmap, content + "\n" + url);
    }

    /** Shares a feed: its text and its share address. */
    public static void shareFeed(Activity activity, NoteVO note) {
        umengShareUrl(activity, note.getTitle(), note.getContent(), note.getShareUrl(), null);
    }
}
