/*
 * Stand-in for FastBle's BleScanRuleConfig (not served): which devices a scan accepts (by name, exactly or
 * as a part when fuzzy) and how long it lasts (0 = until stopped).
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private String[] mDeviceNames = new String[0];
    private boolean mFuzzy;
    private long mScanTimeOut = 10000;

    public boolean accepts(String name) {
        if (mDeviceNames.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String wanted : mDeviceNames) {
            if (mFuzzy ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig mConfig = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            mConfig.mFuzzy = fuzzy;
            mConfig.mDeviceNames = names == null ? new String[0] : names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mConfig.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return mConfig;
        }
    }
}
