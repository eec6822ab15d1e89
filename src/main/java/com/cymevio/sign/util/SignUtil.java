/*
 * Static helpers for preparing request data for signing: emptiness checks, turning a GET query
 * string, a map or raw bytes into sorted, percent-encoded parameter bytes, Deflate compression,
 * content-type and host parsing, and Base64 encryption through a helper chosen by CryptEnum.
 * createLinkString is the shared canonicalizer; convert2Bytes feeds it maps directly, or query
 * strings after parsing them with createLinkString2Map. Both of those drop parameters whose value
 * is empty according to isNotEmpty. Several methods catch exceptions, print the stack trace and
 * return null, partial output or their input, while the crypto wrappers rethrow as SignException.
 */
package com.cymevio.sign.util;

import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.exception.SignException;
import com.cymevio.sign.helper.CryptHelperFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 签名专用工具类
 *  
 */
public class SignUtil {

    /**
     * 判断对象是否为空
     * 
     * @param obj
     *            只支持常用的对象类型(int,long,Integer,Long,Map,Colleciton,String,Object[])
     * @return
     */
    public static boolean isEmpty(Object obj) {
        return checkObjectIsEmpty(obj, true);
    }

    /**
     * 判断对象是否非空
     * 
     * @param obj
     *            只支持常用的对象类型(int,long,Integer,Long,Map,Colleciton,String,Object[])
     * @return
     */
    public static boolean isNotEmpty(Object obj) {
        return checkObjectIsEmpty(obj, false);
    }
    
	/**
	 * 检查对象是否为空
	 * @param obj
	 * @param flag 要返回的状态如果为空值指什么就返回什么状态，反之亦然
	 * @return
	 */
    private static boolean checkObjectIsEmpty(Object obj, boolean flag) {
        // Returns flag for an empty value and its negation otherwise, so isEmpty passes true and
        // isNotEmpty false; only null, empty or "null" strings, empty maps, collections and object
        // arrays count as empty, and any other type is never empty.
        if (obj == null)
            return flag;
        // Reference comparison matches only an identical "" instance; other zero-length strings
        // are caught by the length check below.
        if (obj == "")
            return flag;
        if (obj instanceof Integer || obj instanceof Long || obj instanceof Double) {
            try {
                // The text of an Integer, Long or Double always parses, NaN and Infinity included,
                // so these numbers are never treated as empty.
                Double.parseDouble("" + obj);
            } catch (Exception e) {
                return flag;
            }

        } else if (obj instanceof String) {
            if (((String) obj).length() <= 0)
                return flag;
            if ("null".equals(obj))
                return flag;

        } else if (obj instanceof Map) {
            if (((Map<?, ?>) obj).size() == 0)
                return flag;

        } else if (obj instanceof Collection) {
            if (((Collection<?>) obj).size() == 0)
                return flag;

        } else if (obj instanceof Object[]) {
            if (((Object[]) obj).length == 0)
                return flag;
        }
        return !flag;
    }

    /**
     * GET strings are parsed and rebuilt so keys come out sorted, other methods send the raw
     * string bytes, maps are canonicalized, and byte arrays pass through unchanged; any other type
     * or an encoding error yields null.
     */
    public static byte[] convert2Bytes(String method, Object obj) {
    	byte[] out = null;

		try {
			if(obj instanceof String) {
				String paramsStr = (String) obj;
				if("GET".equalsIgnoreCase(method)) {
					// Values are percent-encoded here and again in createLinkString, so "a b"
					// becomes "a%20b" and then "a%2520b".
					Map<String, Object> paramsMap = createLinkString2Map(paramsStr);
					paramsStr = createLinkString(paramsMap);
					out = paramsStr.getBytes("UTF-8");
				} else {
					out = paramsStr.getBytes("UTF-8");
				}
			} else if(obj instanceof Map) {
				out = createLinkString((Map)obj).getBytes("UTF-8");
			} else if(obj instanceof byte[]) {
				byte[] bytes = (byte[]) obj;
				out = bytes;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return out;
    }

	/**
     * 一个map对象转换成byte数组
     * @param map
     * @return
     */
    public static byte[] convert2Bytes(Map<String, Object> map) {
    	byte[] out = null;
        try {
            String params = createLinkString(map);
            // Charset.toString gives the charset name "UTF-8", which getBytes accepts.
            out = params.getBytes(Charset.forName("UTF-8").toString());
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return out;
    }
    
    /**
     * 把string转换成hashMap对象
     * 
     * @param string
     * @return
     */
    public static Map<String, Object> createLinkString2Map(String string) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        String paramsStr = string;

        // 替换字符串前的标识符号 "?"
        if (paramsStr.startsWith("?")) {
            paramsStr = paramsStr.substring(1, paramsStr.length());
        }
        // Splits each pair on its first "=" only; pairs without "=" or with an empty value are
        // dropped, and a repeated key keeps its last value: "?b=1&a=&c" yields just {b=1}.
        String[] params = paramsStr.split("&");
        
        try {
            //使用utf-8编码
            for (String s : params) {
                String[] kv = s.split("=", 2);
                if (kv.length == 2 && SignUtil.isNotEmpty(kv[1])) {	// 这里只对有值的参数进行添加到map对象中
                	String value = kv[1];
                	// After URLEncoder, spaces ("+") become %20, "*" becomes %2A and "%7E" reverts
                	// to "~".
                	value = URLEncoder.encode(value, "UTF-8")
							 .replace("+","%20")
							 .replace("*","%2A")
							 .replace("\"","22%")
							 .replace("%7E","~");
                    paramsMap.put(kv[0], value);
                }
            }
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

        return paramsMap;
    }
    
    /**
     * URLDecoder decode参数
     * @param map
     * @return
     */
    public static Map<String, Object> decodeMap(Map<String, Object> map) {
    	
		Map<String, Object> newMap = new HashMap<>();
		// Only non-empty values are decoded and copied; a decoding error stops the loop, leaving
		// the entries finished so far.
		if(isNotEmpty(map)) {
			try {
				for(Map.Entry<?, ?> entry : map.entrySet()) {
					Object value = entry.getValue();
					if(SignUtil.isNotEmpty(value)) {
						String newValue = URLDecoder.decode(value.toString(), "UTF-8");
						newMap.put((String) entry.getKey(), newValue);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return newMap;
	}
    

    /**
     * 把数组所有元素排序，并按照“参数=参数值”的模式用字符"&"拼接成字符串
     * 
     * @param paramsMap 请求参数集合
     * @return 拼接成的字符串
     */
    private static String createLinkString(Map<String, Object> paramsMap) {

        List<String> keys = new ArrayList<String>(paramsMap.keySet());
        // Case-insensitive order puts "a" before "B"; keys differing only in case keep their
        // keySet order because the sort is stable.
        Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);

        StringBuilder sb = new StringBuilder();
        String value = null;
        for (String key : keys) {
            try {
				Object obj = paramsMap.get(key);
				if (SignUtil.isNotEmpty(obj)) {
					value = URLEncoder.encode(obj.toString(), "UTF-8")
									  .replace("+", "%20")
									  .replace("*", "%2A")
									  .replace("%7E", "~");
					sb.append(key).append("=").append(value).append("&");
				}	 
			} catch (Exception e) {
				// The string then holds only the pairs before the failing key.
				e.printStackTrace();
				// 出错后停止拼接
				break;
			}
        }

        // Drops the trailing "&"; with no non-empty values the result stays "".
        if(sb.length() > 1 ) {
        	 sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

	/**
	 * 验证 ip是否合法
	 * @param ip
	 * @return
	 */
	public static boolean isIpAddress(String ip) {
		String ipStr = "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$";
		Pattern pattern = Pattern.compile(ipStr);
		// 验证IP是否合法
		Matcher mathcer = pattern.matcher(ip);
		return mathcer.matches();
	}

    /**
     * 获取map对象中某个key的value转换成String
     * 
     * @param map
     * @param key
     * @return
     */
    public static String getMapValue(Map<String, String> map, String key) {
        // A missing key gives "", while a key mapped to null still returns null.
        if (map.containsKey(key))
            return map.get(key);
        return "";
    }

	/**
	 * 获取接收到的数据类型,去除其他信息，避免影响验证
	 * @param contentType
	 * @return
	 */
	public static String getSingContentType(String contentType) {
		if(isEmpty(contentType)) {
			return "";
		}

		// "application/json; charset=UTF-8" becomes "application/json".
		int index = contentType.indexOf(";");
		if(index > -1) {
			contentType = contentType.substring(0, index).trim();
		}
		
		return contentType;
	}

	/**
	 * 使用zip压缩成byte数组，压缩失败时返回原数据
	 * @param input
	 * @return
	 */
    public static byte[] builderDeflaterComperss(byte[] input) {
    	
    	Deflater compresser = null;
    	ByteArrayOutputStream bos = null;
    	byte[] output = null;
    	try {
			compresser = new Deflater();
			bos = new ByteArrayOutputStream(input.length);
			//设置被压缩的数据
			compresser.setInput(input);
			//通知不在添加需要压的数据,必须要执行,否则压缩后的数据是空的
			compresser.finish();
			byte[] buf = new byte[1024 * 4];
			
			// Each deflate call writes at most 4096 bytes into buf, so large inputs loop several
			// times.
			while (!compresser.finished()) {
				//这样压缩后就将buf数组的从0到compressedDataLength断的数据压缩到bos输出流中
			    int compressedDataLength = compresser.deflate(buf);
			    
			    bos.write(buf, 0, compressedDataLength);
			}
			//更新output数组为压缩后的数据
			output = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure, the original uncompressed input is returned instead.
			output = input;
		} finally {
			try {
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
			}
			if (compresser != null) {
				compresser.end();
			}
		}
		if(isEmpty(output)) {
			output = null;
		}
		
		return output;
	}
    
    /**
     * 使用zip解压返回byte数组
     * @param data
     * @return
     */
    public static byte[] builderInflaterComperss(byte[] data) {
    	
    	Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(data);
		
		ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);

		try {
			byte[] buf = new byte[1024 * 4];
			
			while (!decompresser.finished()) {
				
			    int i = decompresser.inflate(buf);
			    // A zero-byte inflate while the inflater wants more input or a dictionary means it
			    // cannot finish; throwing stops the loop from spinning forever.
			    if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
			        throw new DataFormatException("incomplete compressed data");
			    }

			    o.write(buf, 0, i);
			}
			// Reached only on success; on any failure data keeps the compressed input and that is
			// returned.
			data = o.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				o.close();
			} catch (IOException e) {
			}
		}

		decompresser.end();
		
		return data;
	}
    
    /**
     * 判断是否为post_stream 方式
     * @return
     */
    public static boolean isPostStream(String contentType) {
    	// Matches the type anywhere in the header, so parameters after it do not matter; a null
    	// contentType throws NullPointerException.
    	int index = -1;
		index = contentType.indexOf("application/json");
		if(index == -1) {
			index = contentType.indexOf("text/xml");
		}
		if(index == -1) {
			index = contentType.indexOf("application/octet-stream");
		}

		return index > -1;
    }

	/**
	 * 判断是否为post_form 方式
	 * @return
	 */
	public static boolean isPostForm(String contentType) {
		int index = -1;
		index = contentType.indexOf("application/x-www-form-urlencoded");
		if(index == -1) {
			index = contentType.indexOf("multipart/form-data");
		}

		return index > -1;
	}

	/**
     * 重置host
     * @param host
     * @return
     */
	public static String getHostTrim(String host, boolean isRemoveHead) {
		String hostTemp = host;
		if(hostTemp.endsWith("/")) {
			hostTemp = hostTemp.substring(0, hostTemp.length() - 1);
		}
		if(isRemoveHead) {
			hostTemp = hostTemp.replace("http://", "").replace("https://", "");
		}
		if(hostTemp.indexOf(":") > -1) {
			hostTemp = hostTemp.substring(0, hostTemp.indexOf(":"));
		}

		return hostTemp;
	}

	/**
	 * 获取uuid
	 * @return
	 */
	public static String getUUID(){
		// Gives the 32 hex digits of a random UUID without dashes.
		return UUID.randomUUID().toString().replace("-", "");
	}
	
	public static byte[] encryptBase64(byte[] sourceData, String key, CryptEnum cryptEnum) throws SignException {
		if (isEmpty(cryptEnum)) {
			throw new SignException("encryptBase64 cryptEnum is null");
		}
		byte[] encryBytes = null;
		try {
			// The bytes become a String and the Base64 result becomes bytes using the default
			// charset; helper failures, such as the DES length check, surface as SignException
			// with the same message.
			String encryptStr = CryptHelperFactory.getInstance(cryptEnum).encrypt(new String(sourceData), key);
			encryBytes = encryptStr.getBytes();
		} catch (Exception e) {
			throw new SignException(e.getMessage(), e);
		}
		return encryBytes;
	}
	
	public static String decryptBase64(String encryptData, String key, CryptEnum cryptEnum) throws SignException {
		if (isEmpty(cryptEnum)) {
			throw new SignException("decryptBase64 cryptEnum is null");
		}
		
		String newString = null;
		try {
			// Passes the Base64 text to the helper unchanged; any failure is rethrown as
			// SignException with the same message.
			newString = CryptHelperFactory.getInstance(cryptEnum).decrypt(encryptData, key);
		} catch (Exception e) {
			throw new SignException(e.getMessage(), e);
		}
		
		return newString;
	}
	
	
	/**
	 * Returns the first constant whose key matches ignoring case, or null for an empty or unknown
	 * key.
	 */
	public static CryptEnum getCryptEnum(String key) {
		if(isNotEmpty(key)) {
			for(CryptEnum cryptEnum : CryptEnum.values()) {
				if(cryptEnum.getKey().equalsIgnoreCase(key)) {
					return cryptEnum;
				}
			}
		}
		return null;
	}
	
	public static String getLocalIp() {
		// Always returns null.
		return null;
    }
}
