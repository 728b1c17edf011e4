/*
 * Chooses the merger-contract screen for R.id.frame_tr from the host activity's "status" extra
 * (default 1) and "roleType" extra (default 0). onCreateView calls initViews, which queues a
 * single replacement on the child fragment manager and commits it. For both role paths, the result
 * is the same: the contract screen for status 13 and above except 23, and the placeholder
 * otherwise.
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
import com.alnelix.htq.fragment.indicator.signmerger.ToSignAMergerContractFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class SignAMergerContractFragment extends Fragment {
    /**
     * Nothing in this class assigns instance, so while it is null each getInstance() call
     * returns a new instance.
     */
    public static SignAMergerContractFragment instance;
    public static SignAMergerContractFragment getInstance() {

        if (SignAMergerContractFragment.instance == null) {
            return new SignAMergerContractFragment();
        } else {
            return instance;
        }

    }
    private FragmentTransaction transaction;
    private FragmentManager manager;

    public SignAMergerContractFragment() {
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

            // For role 2, status 14 shows ToSignAMergerContractFragment, while 12 and 23 show the
            // placeholder.
            if (status < 13||status==23) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                transaction.replace(R.id.frame_tr, new ToSignAMergerContractFragment());
            }
        }else {

            // Other roles get the same result as role 2. Cases 13 to 15 pick the same screen that
            // the default branch picks for statuses above 15.
            switch (status) {
                case 13:
                    transaction.replace(R.id.frame_tr, new ToSignAMergerContractFragment());
                    break;
                case 14:
                    transaction.replace(R.id.frame_tr, new ToSignAMergerContractFragment());
                    break;
                case 15:
                    transaction.replace(R.id.frame_tr, new ToSignAMergerContractFragment());
                    break;
                default:
                    // For example, status 16 or 30 shows the contract screen, while 23 or any
                    // status below 13 shows the placeholder.
                    if (status>15&&status!=23){
                        transaction.replace(R.id.frame_tr, new ToSignAMergerContractFragment());

                    }else {
                        transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    }

                    break;


            }
        }



        // commit only schedules the transaction, so the child is added after onCreateView has
        // returned its view.
        transaction.commit();
    }

}
