/*
 * Posts multipart form data to an upload server with Apache Commons HttpClient 3 and returns the
 * response body as a string. Both pushFile2Server overloads and removeFile turn their arguments
 * into a name-to-value map and pass it, with any files, to http_post. http_post builds the parts
 * once, then for each attempt creates a fresh client and POST with fixed timeouts and headers.
 * Transport exceptions are retried with a one-second pause until the retry limit is reached. A
 * non-200 status, exhausted retries or an unreadable file yields an empty string, and control
 * characters are stripped from any body before it is returned.
 */
package com.callelia.fitness.util;

import com.callelia.fitness.json.PushFileDto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class HttpClientUtil {
    /**
     * Milliseconds, so 20 seconds to connect and 20 seconds of read inactivity; the socket timeout
     * is set on the connection manager and again on each request.
     */
    private final static int TIMEOUT_CONNECTION = 20000;
    private final static int TIMEOUT_SOCKET = 20000;
    public final static String UTF_8 = "UTF-8";
    public final static String ASC = "ascend";
    public final static String DESC = "descend";

    private static final int RETRY_TIME = 3;//httpclient 执行的次数

    /**
     * A new client is built for every attempt, so cookies and connections from an earlier attempt
     * are not carried into the next.
     */
    private static HttpClient getHttpClient() {
        HttpClient httpClient = new HttpClient();
        // 设置 HttpClient 接收 Cookie,用与浏览器一样的策略   
        httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);

        //设置 默认的超时重试处理策略
        httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());


        // 设置 连接超时时间
        httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(TIMEOUT_CONNECTION);

        // 设置 读数据超时时间
        httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);

        // 设置 字符集
        httpClient.getParams().setContentCharset(UTF_8);

        return httpClient;
    }

    /**
     * The Host header is fixed to one name, whatever host the url names.
     */
    private static PostMethod getHttpPost(String url) {
        PostMethod httpPost = new PostMethod(url);
        // 设置 读数据超时时间
        httpPost.getParams().setSoTimeout(TIMEOUT_SOCKET);
        // 设置 消息头
        httpPost.setRequestHeader("Host", "ws.fitapp.example");
        httpPost.setRequestHeader("Connection", "Keep-Alive");
        return httpPost;
    }

    
    private static String http_post(String url, Map<String, Object> params, Map<String, File> files) {
        PostMethod httpPost = null;

        // One slot per parameter and per file, with a null map counted as empty; for example, the
        // six upload parameters plus one avatar file give seven parts.
        int count = (params == null ? 0 : params.size()) + (files == null ? 0 : files.size());
        Part[] parts = new Part[count];
        int i = 0;
        if (params != null) {
            for (String name : params.keySet()) {
                // String.valueOf turns non-string values such as the long createtime into text,
                // and turns a null value into the text "null".
                parts[i++] = new StringPart(name, String.valueOf(params.get(name)), UTF_8);
            }
        }
        if (files != null) {
            for (String key : files.keySet()) {
                try {
                    // If FilePart cannot find the file, the whole call ends before any request is
                    // sent and returns an empty string.
                    parts[i++] = new FilePart(key, files.get(key));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }

        String res = "";
        int time = 0;
        try {
            while (true) {
                HttpClient httpClient = getHttpClient();
                httpPost = getHttpPost(url);
                // The same parts array is reused on every attempt, wrapped in a new entity bound
                // to that attempt's method parameters.
                httpPost.setRequestEntity(
                        new MultipartRequestEntity(parts, httpPost.getParams())
                );
                try {
                    int statusCode = httpClient.executeMethod(httpPost);
                    if (statusCode == HttpStatus.SC_OK) {
                        if (statusCode == HttpStatus.SC_OK) {
                            Cookie[] cookies = httpClient.getState().getCookies();
                            String tmpcookies = "";
                            for (Cookie ck : cookies) {
                                tmpcookies += ck.toString() + ";";
                            }
                        }
                    }
                    if (statusCode == HttpStatus.SC_OK) {
                        res = httpPost.getResponseBodyAsString();
                    }
                    // Any completed exchange ends the loop whatever its status; only an exception
                    // leads to another attempt.
                    break;
                } catch (HttpException httpEx) {
                    time++;
                    // time reaches 3 on the third exception, so at most three requests are sent,
                    // with two one-second pauses between them.
                    if (time < RETRY_TIME) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            // Restoring the interrupt flag and leaving the loop keeps an
                            // interrupted thread from sleeping through further attempts.
                            Thread.currentThread().interrupt();
                            break;
                        }
                        // The failed attempt's connection is released here because httpPost is
                        // about to be replaced; the finally block releases only the last method.
                        httpPost.releaseConnection();
                        continue;
                    }
                    httpEx.printStackTrace();
                    break;
                } catch (IOException ioEx) {
                    time++;
                    if (time < RETRY_TIME) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                        httpPost.releaseConnection();
                        continue;
                    }
                    ioEx.printStackTrace();
                    break;
                }
            }
        } finally {
            if (httpPost != null) {
                httpPost.releaseConnection();
            }
        }
        // \p{Cntrl} matches ASCII control characters, so a body ending in "\r\n" or containing
        // tabs comes back without them.
        return res == null ? "" : res.replaceAll("\\p{Cntrl}", "");
    }

    public static String pushFile2Server(String userId, String entityId, String entityName, String flag,
                                         Map<String, File> pushfiles) {
        PushFileDto pushDto = new PushFileDto();
        // createtime is the current time in epoch milliseconds.
        pushDto.setCreatetime(System.currentTimeMillis());
        pushDto.setUserid(userId);
        pushDto.setEntityid(entityId);
        pushDto.setEntityname(entityName);
        pushDto.setFlag(flag);
        pushDto.setPushfiles(pushfiles);
        return pushFile2Server(pushDto);
    }

    /**
     * The five-argument overload never sets product, so this sends whatever value the DTO holds
     * for it.
     */
    public static String pushFile2Server(PushFileDto dto) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("entityid", dto.getEntityid());
        params.put("entityname", dto.getEntityname());
        params.put("flag", dto.getFlag());
        params.put("userid", dto.getUserid());
        params.put("createtime", dto.getCreatetime());
        params.put("product", dto.getProduct());
        String res = http_post("http://file.fitapp.example/phoneupload/submit", params, dto.getPushfiles());
        return res;

    }

    /**
     * Sends form fields only, with no files, to the remove endpoint, with product fixed to "fit";
     * failures give an empty string, as in http_post.
     */
    public static String removeFile(String userid, String entityId, String entityName, String key, String fileName) {
    	 Map<String, Object> params = new HashMap<String, Object>();
         params.put("userid", userid);//userid ,entityname ,entityid,key ,values
         params.put("entityid", entityId);
         params.put("entityname", entityName);
         params.put("key", key);
         params.put("values", fileName);
         params.put("product", "fit");
         String res = http_post("http://file.fitapp.example/phoneupload/remove", params, null);
         return res;
    }
}
