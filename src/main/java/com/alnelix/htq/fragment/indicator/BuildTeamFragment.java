/*
 * Picks which team-building step to show inside R.id.frame_tr, based on the "status" and
 * "roleType" extras of the host activity's intent. onCreateView binds the frame with ButterKnife
 * and then runs initViews, which queues one child fragment replacement on the child fragment
 * manager and commits it. For status 3 outside role 2, it shows a dialog instead. That dialog's
 * dismiss listener restarts IndicatorActivityTest with a new status, so routing happens again from
 * the new intent.
 */
package com.alnelix.htq.fragment.indicator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.callback.TeamDialogDismissListener;
import com.alnelix.htq.fragment.indicator.buildteam.BuildTeamSuccFragment;
import com.alnelix.htq.fragment.indicator.buildteam.FormationOfTeamBargainingFragment;
import com.alnelix.htq.fragment.indicator.buildteam.SignAconsultancyFragment;
import com.alnelix.htq.fragment.indicator.buildteam.ToPayOfBuildTeamOneFragment;
import com.alnelix.htq.fragment.indicator.buildteam.WaitingForConfirmationFragment;
import com.alnelix.htq.view.IsNessTeamDialog;

/**
 * A simple {@link Fragment} subclass.
 */
public class BuildTeamFragment extends Fragment {
    /**
     * Nothing in this class assigns instance. While it is null, getInstance() returns a new
     * instance and does not store it.
     */
    public static BuildTeamFragment instance;
    public static BuildTeamFragment getInstance() {

        if (BuildTeamFragment.instance == null) {
            return new BuildTeamFragment();
        } else {
            return instance;
        }

    }
    /**
     * ButterKnife fills this field through the generated BuildTeamFragment_ViewBinding during
     * bind.
     */
    @BindView(R.id.frame_tr)
    FrameLayout frameBuildTeam;
    /**
     * Holds the binding returned by bind; calling unbind on it sets frameBuildTeam back to null.
     */
    Unbinder unbinder;

    private FragmentTransaction transaction;
    private FragmentManager manager;
    public BuildTeamFragment() {
        // Required empty public constructor
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_indicator_frame, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {

        // Defaults to 1 when the extra is missing, which falls into the placeholder branch for
        // every role.
        int status = getActivity().getIntent().getIntExtra("status", 1);
        manager
                = getChildFragmentManager();
        transaction = manager.beginTransaction();

        int role = getActivity().getIntent().getIntExtra("roleType", 0);
        // Role 2 gets only two screens: status below 4 shows the placeholder, and any other
        // status, 23 included, shows the success screen.
        if (role==2) {

            if (status < 4) {
                transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
            } else {
                transaction.replace(R.id.frame_tr, new BuildTeamSuccFragment());
            }
        }else {

            switch (status) {
                case 3:
                    // Status 3 adds nothing to the transaction, so the frame stays empty while the
                    // dialog is up. The "boadcastid" extra, defaulting to 1, is passed to the
                    // dialog as a String.
                    IsNessTeamDialog isNessTeamDialog=new IsNessTeamDialog(getActivity(),R.style.MyDialog, String.valueOf(getActivity().getIntent().getIntExtra("boadcastid",1)),listener);
                    isNessTeamDialog.show();
                    break;
                case 4:
                    transaction.replace(R.id.frame_tr, new FormationOfTeamBargainingFragment());
                    break;
                case 5:
                    transaction.replace(R.id.frame_tr, new FormationOfTeamBargainingFragment());
                    break;
                case 6:
                    transaction.replace(R.id.frame_tr, new ToPayOfBuildTeamOneFragment());
                    break;
                case 7:
                    transaction.replace(R.id.frame_tr, new WaitingForConfirmationFragment());
                    break;
                case 23:
                    transaction.replace(R.id.frame_tr, new SignAconsultancyFragment());
                    break;
                default:
                    // Covers statuses not listed above: status 9 or 30 shows the success screen,
                    // while 0, 1, 2 or a negative value shows the placeholder.
                    if (status > 7) {
                        transaction.replace(R.id.frame_tr, new BuildTeamSuccFragment());
                    } else if (status < 4) {
                        transaction.replace(R.id.frame_tr, new NotYetImplementedFragment());
                    }
                    break;
            }
        }


        // commit only schedules the transaction, so it runs after onCreateView has returned the
        // view holding frame_tr. The commit happens even when status 3 queued nothing.
        transaction.commit();
    }

    /**
     * Handed to IsNessTeamDialog in the status 3 branch; requestCode decides the status of the
     * next screen.
     */
    TeamDialogDismissListener listener= new TeamDialogDismissListener() {
        @Override
        public void onDismissListener(int requestCode) {
            Intent intent= new Intent(getActivity(),IndicatorActivityTest.class);
            // Carries the same "boadcastid" forward, again defaulting to 1 if it is absent.
            intent.putExtra("boadcastid",getActivity().getIntent().getIntExtra("boadcastid",1));
            // Code 1 moves to status 4 and code 2 to status 14, each with a matching "tag". Any
            // other code puts no status, so a fragment here reading it falls back to 1.
            switch (requestCode){
                case 1:
                    intent.putExtra("status",4);
                    intent.putExtra("tag",4);
                    break;
                case 2:
                    intent.putExtra("tag",14);
                    intent.putExtra("status",14);
                    break;
            }
            getActivity().startActivity(intent);
            // Finishing the current activity lets the restarted IndicatorActivityTest take its
            // place rather than stacking on top of it.
            getActivity().finish();

        }
    };


}
