/*
 * Inflates fragment_domestic_two without attaching it to the container and does nothing else, with
 * no bound views, arguments or click handling.
 */
package com.alnelix.htq.fragment.register.domestic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;

public class DomesticTwo extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_domestic_two,container,false);
    }
}
