/*
 * Four fixed enum constants naming a source kind, with NONE for no source.
 */
package com.callelia.fitness.business.setting.zxing.android;

public enum IntentSource {
  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  ZXING_LINK,
  NONE
}
