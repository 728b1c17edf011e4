/*
 * Shows the fragment_abroad_two layout, with no bound views, arguments or click handling, and
 * returns the inflated view without attaching it to the container.
 */
package com.alnelix.htq.fragment.register.aboroad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;

public class AbroadTwo extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_abroad_two, container, false);
        return layout;
    }
}
