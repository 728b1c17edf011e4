/*
 * Chooses the finish-stage screen for R.id.frame_tr from the "status" extra (default 1) and the
 * "roleType" extra (default 0) of the host activity's intent. onCreateView calls initViews, which
 * replaces the frame's content with exactly one child fragment through the child fragment manager
 * and then commits. Role 2 and all other roles follow different status rules.
 */
package com.alnelix.htq.fragment.indicator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;
import com.alnelix.htq.fragment.indicator.payment.ServiceChargeToBePaidFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FinshFragment extends Fragment {
    /**
     * Nothing in this class assigns instance, so while it is null each getInstance() call
     * returns a new instance.
     */
    public static FinshFragment instance;
    public static FinshFragment getInstance() {

        if (FinshFragment.instance == null) {
            return new FinshFragment();
        } else {
            return instance;
        }

    }
    private FragmentTransaction transaction;
    private FragmentManager manager;

    public FinshFragment() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_indicator_frame, container, false);

        initViews();
        return view;
    }

    private void initViews() {

        // A missing status reads as 1, which shows the placeholder for every role.
        int status = getActivity().getIntent().getIntExtra("status", 1);
        manager
                = getChildFragmentManager();
        transaction = manager.beginTransaction();
        int role = getActivity().getIntent().getIntExtra("roleType", 0);
        if (role==2) {

            // For role 2, status 22 and above, except 23, shows the finish screen. For example, 25
            // does, while 21 and 23 show the placeholder.
            if (status < 22||status==23) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                // The class is fully qualified because the one in the finsh package shares its
                // simple name with this class.
                transaction.replace(R.id.frame_tr, new com.alnelix.htq.fragment.indicator.finsh.FinshFragment());
            }
        }else {


            // Other roles see a real screen only for status 21 and 22. Every other value,
            // including 25 or 23, gets the placeholder.
            switch (status) {
                case 21:
                    transaction.replace(R.id.frame_tr, new ServiceChargeToBePaidFragment());
                    break;
                case 22:
                    transaction.replace(R.id.frame_tr, new com.alnelix.htq.fragment.indicator.finsh.FinshFragment());
                    break;
                default:
                    transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    break;

            }
        }

        // commit only schedules the replacement, so it runs once the view returned from
        // onCreateView is in place.
        transaction.commit();
    }

}
