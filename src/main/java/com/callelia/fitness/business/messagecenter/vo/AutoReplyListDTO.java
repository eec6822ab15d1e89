package com.callelia.fitness.business.messagecenter.vo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自动回复列表数据类
 */
public class AutoReplyListDTO implements Serializable {
    private ArrayList<AutoReplyVO> replyList;
    private String                 currentUse;

    public ArrayList<AutoReplyVO> getReplyList()
    {
        return replyList;
    }

    public void setReplyList(ArrayList<AutoReplyVO> replyList)
    {
        this.replyList = replyList;
    }

    public String getCurrentUse()
    {
        return currentUse;
    }

    public void setCurrentUse(String currentUse)
    {
        this.currentUse = currentUse;
    }

    @Override
    public String toString()
    {
        // replyList must be set first, because a null list makes this throw.
        return "AutoReplyListDTO{" +
                "replyList=" + replyList.toString() +
                ", currentUse='" + currentUse + '\'' +
                '}';
    }

    /**
     * 解析自动回复列表字符串并返回Dto对象
     * @param str 自动回复列表的json字符串
     * @return AutoReplyListDTO对象
     */
    public static AutoReplyListDTO parseData(String str)
    {
        // Each array element becomes one AutoReplyVO holding only content, type and id, in array
        // order. Any other keys are dropped. A missing type reads as 0 through getIntValue.
        AutoReplyListDTO autoReplyListDTO = new AutoReplyListDTO();
        ArrayList<AutoReplyVO> list = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(str);
        autoReplyListDTO.setCurrentUse(jsonObject.getString("currentUse"));

        // replyList is taken as JSON text and parsed a second time into an array.
        JSONArray replyArray = JSONArray.parseArray(jsonObject.getString("replyList"));
        for (int i = 0; i < replyArray.size(); i++) {
            AutoReplyVO vo = new AutoReplyVO();

            JSONObject replyObject = replyArray.getJSONObject(i);
            vo.setContent(replyObject.getString("content"));
            vo.setType(replyObject.getIntValue("type"));
            vo.setId(replyObject.getString("id"));
            list.add(vo);
        }
        autoReplyListDTO.setReplyList(list);
        return autoReplyListDTO;
    }
}
