package com.callelia.fitness.util.tusdk.definefilter;

/**
 * The settings of the photo editor, and the editor made from them. The filter settings belong to
 * the photo-filter SDK's renderer, which is not rebuilt (see org.lasque in stubs/), so they are
 * kept here and change nothing.
 */
public class TuEditTurnAndCutOption {

    private boolean enableFilters;
    private boolean enableFiltersHistory;
    private boolean displayFiltersSubtitles;
    private boolean autoRemoveTemp;
    private boolean showResultPreview;

    public void setEnableFilters(boolean enableFilters) {
        this.enableFilters = enableFilters;
    }

    public void setEnableFiltersHistory(boolean enableFiltersHistory) {
        this.enableFiltersHistory = enableFiltersHistory;
    }

    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles) {
        this.displayFiltersSubtitles = displayFiltersSubtitles;
    }

    public void setAutoRemoveTemp(boolean autoRemoveTemp) {
        this.autoRemoveTemp = autoRemoveTemp;
    }

    /** Whether the editor stays open over its result when editing is done. */
    public void setShowResultPreview(boolean showResultPreview) {
        this.showResultPreview = showResultPreview;
    }

    public TuEditTurnAndCutFragment fragment() {
        TuEditTurnAndCutFragment fragment = new TuEditTurnAndCutFragment();
        fragment.setShowResultPreview(showResultPreview);
        return fragment;
    }
}
