/*
 * Inflates its layout and has no arguments or state; newInstance just calls the constructor.
 */
package com.callelia.fitness.business.challenge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;

/**
 * One day tab of an opened challenge's check-in pager.
 */
public class ChallengeDayCheckFragment extends Fragment {

    public static ChallengeDayCheckFragment newInstance() {
        return new ChallengeDayCheckFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself. Attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_challenge_day_check, container, false);
    }
}
