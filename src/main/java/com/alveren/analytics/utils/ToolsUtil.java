/*
 * Decides whether a value counts as empty: null, "", any string equal to "null" ignoring case, and
 * a Map, Collection or Object[] of size zero. isEmpty and isNotEmpty share one check that returns
 * its flag for empty values and the negated flag otherwise.
 */
package com.alveren.analytics.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 通用工具类
 * 
 */
public class ToolsUtil {
	
	public static boolean isEmpty(Object checkObj){
		
		return checkObjectIsEmpty(checkObj,true);
	}
	
	public static boolean isNotEmpty(Object checkObj){
		
		return checkObjectIsEmpty(checkObj,false);
	}
	
	/**
	 * 对象为空时返回 valueReturn，否则返回 !valueReturn
	 */
	private static boolean checkObjectIsEmpty(Object checkObj,boolean valueReturn){

		if (checkObj == null){
			
			return valueReturn;
		}
		
		if (checkObj == "" || "".equals(checkObj)){
			
			return valueReturn;
		}
		
		// Boxed Integer, Long and Double count as non-empty, zero included, since their text
		// parses as a double; int[] and other primitive arrays also fall through as non-empty.
		if (checkObj instanceof Integer || checkObj instanceof Long || checkObj instanceof Double){

			try{
				Double.parseDouble(checkObj+"");
			}catch(Exception e){
				
				return valueReturn;
			}
		}else if (checkObj instanceof String){

			if (((String) checkObj).length() <= 0){
				
				return valueReturn;
			}else if ("null".equalsIgnoreCase(checkObj + "")){

				return valueReturn;
			}
		}
		else if (checkObj instanceof Map<?, ?>){

			if (((Map<?, ?>) checkObj).size() == 0){
				
				return valueReturn;
			}
		}
		else if (checkObj instanceof Collection<?>){

			if (((Collection<?>) checkObj).size() == 0){

				return valueReturn;
			}
		}
		else if (checkObj instanceof Object[]){

			if (((Object[]) checkObj).length == 0){

				return valueReturn;
			}
		}

		return !valueReturn;
	}
	
}
