/*
 * Builds a character trie of sensitive words for matching. loadSensitiveWord requests the word
 * list download once per process. initKeyWord later reads that file from the app download
 * directory, parses it as JSON into a word list and nests one map per character. The trie lives in
 * sensitiveWordMap and is returned to the caller, so initKeyWord finds words only if the file is
 * already on disk; otherwise it returns an empty map.
 */
package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordInit {

    /**
     * Static, so every instance and activity shares it; it is set once the download call returns,
     * whether or not the download succeeded.
     */
    private static boolean isLoaded;


    /**
     * Trie root: keys are Character objects; each value is a nested map with further Character
     * keys plus an "isEnd" entry of "0" or "1".
     */
    private HashMap sensitiveWordMap = new HashMap();

    private Activity activity;

    private String cacheKey = "SensitiveWord";

    /**
     * Exceptions are caught and printed, so the caller gets the previous map (empty on a fresh
     * instance) rather than an error.
     */
    public Map initKeyWord(Activity activity){
        try {
            this.activity = activity;
            //读取敏感词库
            Set<String> keyWordSet = readSensitiveWordFile();
            //将敏感词库加入到HashMap中
            addSensitiveWordToHashMap(keyWordSet);
        }catch (Exception e){
            e.printStackTrace();
        }
        return sensitiveWordMap;
    }


    /**
     * 将敏感词放入HashMap中，构建一个DFA算法模型：<br>
     * 中 = { isEnd = 0 国 = {<br>
     *       isEnd = 1 人 =
     *           {isEnd = 0 民 = {isEnd = 1} } 男 = {<br>
     *       isEnd = 0 人 = {isEnd = 1} } } } 五 = {<br>
     *       isEnd = 0 星 = {<br>
     *       isEnd = 0 红 = {<br>
     *       isEnd = 0 旗 = {isEnd = 1} } } }
     *
     * @param keyWordSet 敏感词库
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addSensitiveWordToHashMap(Set<String> keyWordSet) {
        // Replaces any earlier trie, so a second initKeyWord call rebuilds from scratch instead of
        // merging.
        sensitiveWordMap = new HashMap(keyWordSet.size());     //初始化敏感词容器，减少扩容操作
        String key = null;
        Map nowMap = null;
        Map<String, String> newWorMap = null;
        //迭代keyWordSet
        Iterator<String> iterator = keyWordSet.iterator();
        while(iterator.hasNext()){
            key = iterator.next();    //关键字
            // Each word walks down from the root, so words with a shared prefix reuse the same
            // nodes.
            nowMap = sensitiveWordMap;
            for(int i = 0 ; i < key.length() ; i++){
                char keyChar = key.charAt(i);       //转换成char型
                Object wordMap = nowMap.get(keyChar);       //获取

                // For the words 中国 and 中国人, the second word finds 中 and 国 here and only creates a
                // node for 人.
                if(wordMap != null){        //如果存在该key，直接赋值
                    nowMap = (Map) wordMap;
                }
                else{     //不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
                    newWorMap = new HashMap<String,String>();
                    newWorMap.put("isEnd", "0");     //不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                // The last character is marked "1" even when its node already existed as a prefix,
                // and new nodes never reset an existing "1"; so 中国 stays a word whichever order
                // the two words come in.
                if(i == key.length() - 1){
                    nowMap.put("isEnd", "1");    //最后一个
                }
            }
        }
    }

    /**
     * Later calls return at once; the file name matches the one readSensitiveWordFile opens.
     */
    public static void loadSensitiveWord(Activity activity){
        if(isLoaded){
            return;
        }
        DownLoadFileHelper.downloadFile(activity, "https://file.example/info/duang/keyword/gam.json", "gam.json");
        isLoaded = true;
    }

    /**
     * 读取本地敏感词库文件中的内容，放入HashSet中
     */
    @SuppressWarnings("resource")
    private Set<String> readSensitiveWordFile() throws Exception{
        Set<String> set = null;

        StringBuffer sb = new StringBuffer();
        // Makes sure the download directory exists before the file path is built.
        FileUtils.createPath(AppConfig.Path.APPDOWNLOAD);
        File file = new File(AppConfig.Path.APPDOWNLOAD + "/gam.json");    //读取文件

        InputStream inputStream = null;
        BufferedReader in = null;

        try {
            set = new HashSet<String>();


            // A missing file gives an empty set and so an empty trie, not an error.
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                in = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                // Lines are joined without separators and parsed as one JSON string.
                while (null != (line = in.readLine())) {
                    sb.append(line);
                }

                SensitivewordDto data = JSON.parseObject(sb.toString(), SensitivewordDto.class);
                // Words are taken only when the parsed object reports the filter as open;
                // duplicates collapse in the set.
                if(data!=null&&data.isOpen()){
                     List<String> keyworks= data.getKeyworks();

                      for(int i=0,size=keyworks.size();i<size;i++){
                          set.add(keyworks.get(i));
                      }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so initKeyWord skips building the trie.
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return set;
    }

}
