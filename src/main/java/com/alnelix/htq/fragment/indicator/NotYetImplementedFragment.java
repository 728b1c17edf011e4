package com.alnelix.htq.fragment.indicator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class NotYetImplementedFragment extends Fragment {


    /**
     * Has no state. Hosting step fragments show it for status values that have no page of their
     * own in that step.
     */
    public NotYetImplementedFragment() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_yet_implement, container, false);
    }

}
