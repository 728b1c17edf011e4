/*
 * Chooses the service-charge payment screen for R.id.frame_tr from the host activity's "status"
 * extra (default 1) and "roleType" extra (default 0). onCreateView calls initViews, which puts
 * exactly one child fragment into the frame through a child fragment transaction and commits it.
 * Role 2 sees only the to-be-paid screen or the placeholder. Other roles move from to-be-paid
 * through waiting to an already-paid screen as status rises.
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
import com.alnelix.htq.fragment.indicator.payment.AlreadyPayForServiceFragment;
import com.alnelix.htq.fragment.indicator.payment.ServiceChargeToBePaidFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class PaymentServiceChargeFragment extends Fragment {
    /**
     * Nothing in this class assigns instance, so while it is null each getInstance() call
     * returns a new instance.
     */
    public static PaymentServiceChargeFragment instance;
    public static PaymentServiceChargeFragment getInstance() {

        if (PaymentServiceChargeFragment.instance == null) {
            return new PaymentServiceChargeFragment();
        } else {
            return instance;
        }

    }
    private FragmentTransaction transaction;
    private FragmentManager manager;

    public PaymentServiceChargeFragment() {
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

            // For role 2, status 16 and above, except 23, shows the to-be-paid screen. For
            // example, 20 does, while 15 and 23 show the placeholder.
            if (status < 16||status==23) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                transaction.replace(R.id.frame_tr, new ServiceChargeToBePaidFragment());
            }
        }else {

            // Other roles: 16 and 17 both show the to-be-paid screen, and 18 shows the waiting
            // screen.
            switch (status) {
                case 16:
                    transaction.replace(R.id.frame_tr, new ServiceChargeToBePaidFragment());
                    break;
                case 17:
                    transaction.replace(R.id.frame_tr, new ServiceChargeToBePaidFragment());
                    break;
                case 18:
                    transaction.replace(R.id.frame_tr, new WaitingForConfirmationFragment());
                    break;
                default:
                    // Higher statuses, other than 23, count as already paid. For example, 19 or 25
                    // shows AlreadyPayForServiceFragment, while 23 or anything below 16 shows the
                    // placeholder.
                    if (status>18&&status!=23){
                        transaction.replace(R.id.frame_tr, new AlreadyPayForServiceFragment());

                    }else {
                        transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    }
                    break;

            }
        }


        // commit only schedules the transaction, so it runs after onCreateView has returned the
        // view containing frame_tr.
        transaction.commit();
    }

}
