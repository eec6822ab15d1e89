/*
 * Holds one hot topic as fastjson decodes it from a JSON array. It is Serializable, so it can be
 * written with Java serialization or put into an Intent extra.
 */
package com.callelia.fitness.ui.community.topic.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hot topic of the topic page: its title, text, author, read count and pictures.
 */
public class HotspotVO implements Serializable {

    private String topicid;
    private String title;
    private String content;
    private String author;
    /**
     * click is kept as a String, so any arithmetic or comparison on it needs parsing first.
     */
    private String click;
    /**
     * Declared as ArrayList rather than List, so fastjson fills it with an ArrayList and setPics
     * accepts only that type.
     */
    private ArrayList<String> pics;

    /**
     * Empty input returns null, not an empty list. Otherwise fastjson decodes the text as a JSON
     * array and throws on malformed text.
     */
    public static List<HotspotVO> parse(String data) {
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseArray(data, HotspotVO.class);
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }
}
