package com.alveren.stcore.net;

/**
 * Reply type of the third-party news call (IndexApi.getWXHot); nothing reads its fields.
 */
public class CoreDataResponse<T> {
}
