package com.callelia.fitness.business.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.util.StringUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagWithTextView extends TextView {

    public TagWithTextView(Context context) {
        super(context);
    }

    public TagWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parsed once and shared by every tag span.
     */
    private static final int tagColor = Color.parseColor("#ff508a");
    /**
     * Elapsed realtime of the last tag click; it stays 0 until a tag is tapped.
     */
    public long onclickTime=0;

    public void setTextAndTags(String text, Map<String, String> tags){
        // Empty text hides the view, while null tags show the plain text without spans.
        if(StringUtils.isEmpty(text)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (tags == null) {
            setText(text);
            return;
        }
        setLabelMap(text, tags);
    }

    public void setTags(Map<String, String> tags){
        String text = getText().toString();
        if(StringUtils.isEmpty(text)){
            return;
        }
        setLabelMap(text,tags);
    }

    /**
     * 设置标签颜色
     * @param content
     * @param labelMap
     */
    private void setLabelMap(String content, Map<String, String> labelMap) {
        if(labelMap == null){
            return;
        }
        // The extra trailing space means a tag that ends the content is never the last character
        // of the shown text.
        SpannableString spanString = new SpannableString(content + " ");
        for (Map.Entry<String, String> entry : labelMap.entrySet()) {
            String key = entry.getKey();
            String labelid = entry.getValue();
            // The number of literal matches of key decides how many passes run, and each pass finds
            // the key as plain text with indexOf from start. For example, content "a #x b #x" with
            // key "#x" gives spans [2,4) and [7,9).
            Matcher m = Pattern.compile(Pattern.quote(key)).matcher(content);
            int index;
            int start = 0;
            int end = spanString.length() - 1;
            while (m.find()) {
                // Keeps the search start within the content length.
                if (start > end) {
                    start = end;
                }
                index = content.indexOf(key, start);
                start = index + key.length();
                if (index > -1) {
                    spanString.setSpan(getClickableSpan(labelid), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        this.setText(spanString);
        // ClickableSpan taps reach onClick only when LinkMovementMethod is set.
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean clickEnabled(){
        // True once more than 1000 ms of elapsed realtime has passed since the last tag
        // click. elapsedRealtime counts wall-clock time since boot, including sleep.
        return SystemClock.elapsedRealtime()-onclickTime>1000;
    }

    private ClickableSpan getClickableSpan(final String labelid) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Recorded before launching, so clickEnabled reports false right after a tag tap.
                onclickTime = SystemClock.elapsedRealtime();
                TopicDetailActivity.launchActivity(getContext(), labelid);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(tagColor);
                ds.setUnderlineText(false);
            }
        };
        return clickableSpan;
    }
}
