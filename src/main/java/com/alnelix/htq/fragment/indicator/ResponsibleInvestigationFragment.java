/*
 * Chooses the investigation-stage screen for R.id.frame_tr from the host activity's "status" extra
 * (default 1) and "roleType" extra (default 0). initViews, run from onCreateView, opens a child
 * fragment transaction, replaces the frame with one fragment picked by role and status, and
 * commits. Role 2 gets the adjustment screen from status 10 onward except 23. Other roles also
 * pass through a payment screen at 11 and a waiting screen at 12.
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
import com.alnelix.htq.fragment.indicator.responves.AdjustmentingFragment;
import com.alnelix.htq.fragment.indicator.responves.ToPayOfBuildTeamTwoFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class ResponsibleInvestigationFragment extends Fragment {

    /**
     * Nothing in this class assigns instance, so while it is null each getInstance() call
     * returns a new instance.
     */
    public static ResponsibleInvestigationFragment instance;
    public static ResponsibleInvestigationFragment getInstance() {

        if (ResponsibleInvestigationFragment.instance == null) {
            return new ResponsibleInvestigationFragment();
        } else {
            return instance;
        }

    }
    private FragmentTransaction transaction;
    private FragmentManager manager;

    public ResponsibleInvestigationFragment() {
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
        manager
                = getChildFragmentManager();
        // The transaction is opened before the extras are read; nothing in between touches it, so
        // this order makes no difference.
        transaction = manager.beginTransaction();
        int status = getActivity().getIntent().getIntExtra("status", 1);
        int role = getActivity().getIntent().getIntExtra("roleType", 0);
        if (role==2) {

            // For role 2, status 10 and above, except 23, shows AdjustmentingFragment. For
            // example, 15 does, while 9 and 23 show the placeholder.
            if (status < 10||status==23) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                transaction.replace(R.id.frame_tr, new AdjustmentingFragment());
            }
        }else {

            // Other roles: 10 and 13 show the adjustment screen, 11 shows the second payment
            // screen, and 12 shows the waiting screen.
            switch (status) {
                case 10:
                    transaction.replace(R.id.frame_tr, new AdjustmentingFragment());
                    break;
                case 11:
                    transaction.replace(R.id.frame_tr, new ToPayOfBuildTeamTwoFragment());
                    break;
                case 12:
                    transaction.replace(R.id.frame_tr, new WaitingForConfirmationFragment());
                    break;
                case 13:
                    transaction.replace(R.id.frame_tr, new AdjustmentingFragment());
                    break;
                default:
                    // Statuses past 13, other than 23, show the adjustment screen: 14 and 30 do,
                    // while 23 and anything below 10 show the placeholder.
                    if (status>13&&status!=23){
                        transaction.replace(R.id.frame_tr, new AdjustmentingFragment());

                    }else {
                        transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    }

                    break;


            }
        }

        // commit only schedules the replacement; it runs after the view holding frame_tr has been
        // returned.
        transaction.commit();
    }

}
