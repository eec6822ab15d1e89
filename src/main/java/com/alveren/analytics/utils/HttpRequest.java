/*
 * Issues HTTP GET and POST calls through URLConnection and returns the response body as one
 * string. Both methods send the same request headers, read the reply line by line and join the
 * lines with no separator. Each closes its streams in finally and turns any failure into a
 * RuntimeException. main shows a GET whose JSON reply has its "data" object copied into an
 * SLSToken.
 */
package com.alveren.analytics.utils;

import com.alveren.aliyun.sdk.log.entity.SLSToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import net.sf.json.JSONObject;

/**
 * 请求工具类
 */
public class HttpRequest {
     /**
     * 向指定URL发送GET方法的请求
     * 
     * @param url
     *            发送请求的URL
     * @param param
     *            请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return URL 所代表远程资源的响应结果
     */
    public static String sendGet(String url, String param) {
        String result = "";
        BufferedReader in = null;
        try {
            // param is appended as is after "?", so the caller must URL-encode it; an empty param
            // still leaves a trailing "?".
            String urlNameString = url + "?" + param;
            URL realUrl = new URL(urlNameString);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 建立实际的连接
            connection.connect();
            // 获取所有响应头字段
            connection.getHeaderFields();
            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // readLine drops line terminators, so a reply "a\nb" comes back as "ab".
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            // Failures are printed and rethrown unchecked, so the caller can tell an error from an
            // empty reply.
            System.out.println("发送GET请求出现异常！" + e);
            throw new RuntimeException("发送GET请求出现异常！", e);
        }
        // 使用finally块来关闭输入流
        finally {
            // A failure to close is only printed, so it neither hides the rethrown error nor
            // replaces the returned result.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }
 
    /**
     * 向指定 URL 发送POST方法的请求
     * 
     * @param url
     *            发送请求的 URL
     * @param param
     *            请求参数，请求参数应该是 name1=value1&name2=value2 的形式
     * @return 所代表远程资源的响应结果
     */
    public static String sendPost(String url, String param) {
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(param);
            // flush输出流的缓冲
            out.flush();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            // As in sendGet, errors are printed and rethrown unchecked.
            System.out.println("发送 POST 请求出现异常！"+e);
            throw new RuntimeException("发送 POST 请求出现异常！", e);
        }
        //使用finally块来关闭输出流、输入流
        finally{
            // PrintWriter.close does not throw IOException, so only closing the reader can reach
            // this catch.
            try{
                if(out!=null){
                    out.close();
                }
                if(in!=null){
                    in.close();
                }
            }
            catch(IOException ex){
                ex.printStackTrace();
            }
        }
        return result;
    }    
 
    public static void main(String[] args) {
        //发送GET请求
        String s=HttpRequest.sendGet("https://api.example/ws/fit/common/getstsmessage", "product=fit&flag=flag&tokenid=YOUR_TOKEN_ID");
        System.out.println(s);
        // fromObject throws on a reply that is not JSON, such as an empty reply.
        net.sf.json.JSONObject json = net.sf.json.JSONObject.fromObject(s).getJSONObject("data");
        SLSToken SLSToken = new SLSToken();
        // optString returns "" for a missing key, so absent fields leave empty strings in the
        // token; project and store are fixed values.
        SLSToken.setAccessId(json.optString("accessKeyId"));
        SLSToken.setSecurityToken(json.optString("accessKeySecret"));
        SLSToken.setEndpoint(json.optString("endPoint"));
        SLSToken.setProject("demo_project");
        SLSToken.setStore("phone_log");

        System.out.println(s);
    }
}
