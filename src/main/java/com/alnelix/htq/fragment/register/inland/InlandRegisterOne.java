/*
 * Shows one step of the inland registration flow as a fixed screen with no logic of its own;
 * onCreateView only inflates R.layout.fragment_abroad_one without attaching it to the container.
 */
package com.alnelix.htq.fragment.register.inland;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;

public class InlandRegisterOne extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle saveBundleInstance) {
        return  inflater.inflate(R.layout.fragment_abroad_one, container, false);
    }

}
