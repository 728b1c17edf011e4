/*
 * Chooses the formalities-stage screen for R.id.frame_tr from the host activity's "status" extra
 * (default 1) and "roleType" extra (default 0). initViews, called from onCreateView, queues
 * exactly one replacement on the child fragment manager and commits it. Role 2 sees the check-in
 * screen for any status from 19 onward except 23. Other roles also get a waiting screen at 20.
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
import com.alnelix.htq.fragment.indicator.buildteam.WaitingForConfirmationFragment;
import com.alnelix.htq.fragment.indicator.formalities.CheckInOnBehalfOfFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FormalitiesFragment extends Fragment {
    /**
     * Nothing in this class assigns instance, so while it is null each getInstance() call
     * returns a new instance.
     */
    public static FormalitiesFragment instance;
    public static FormalitiesFragment getInstance() {

        if (FormalitiesFragment.instance == null) {
            return new FormalitiesFragment();
        } else {
            return instance;
        }

    }
    private FragmentTransaction transaction;
    private FragmentManager manager;
    public FormalitiesFragment() {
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
        int status = getActivity().getIntent().getIntExtra("status", 1);
        manager
                = getChildFragmentManager();
        transaction = manager.beginTransaction();
        int role = getActivity().getIntent().getIntExtra("roleType", 0);
        if (role==2) {

            // For example, role 2 with status 19 or 30 gets the check-in screen, while 18 or 23
            // gets the placeholder.
            if (status < 19||status==23) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                transaction.replace(R.id.frame_tr, new CheckInOnBehalfOfFragment());
            }
        }else {

            // Other roles: status 19 shows check-in and 20 shows the waiting screen. The default
            // branch handles everything else.
            switch (status) {
                case 19:
                    transaction.replace(R.id.frame_tr, new CheckInOnBehalfOfFragment());
                    break;
                case 20:
                    transaction.replace(R.id.frame_tr, new WaitingForConfirmationFragment());
                    break;
                default:
                    // Statuses past 20, other than 23, return to the check-in screen: 21 and 24
                    // show it, while 23 and anything below 19 show the placeholder.
                    if (status>20&&status!=23){
                        transaction.replace(R.id.frame_tr, new CheckInOnBehalfOfFragment());

                    }else {
                        transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    }

                    break;


            }
        }

        // commit only schedules the transaction, so the child is added after this fragment's view
        // has been returned.
        transaction.commit();
    }

}
