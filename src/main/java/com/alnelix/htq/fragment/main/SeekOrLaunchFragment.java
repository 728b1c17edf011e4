/*
 * Shows one button whose label and action depend on the stored user's type. Type 0 keeps the
 * default label and opens SeekActivity, and type 2 shows the Launch_Roadshow label and opens
 * LunchActivity. For any other type the default label stays and a click does nothing. The user
 * record is read once in initViews and kept in userInfo for the click handler, so a type saved
 * later is only picked up when the view is created again.
 */
package com.alnelix.htq.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.LunchActivity;
import com.alnelix.htq.activity.SeekActivity;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;

public class SeekOrLaunchFragment extends Fragment {


    @BindView(R.id.btn_seekorlunch_roodshow)
    Button btnSeekorlunchRoodshow;
    Unbinder unbinder;
    private User userInfo;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_seekorlaunch, container, false);
        // Binding comes before initViews, which sets the button text.
        unbinder = ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    private void initViews() {
        Utils.initActionBarPosition(getActivity(),viewImmersion);
        // This snapshot is also what onViewClicked checks, so the label and the destination always
        // come from the same read.
        userInfo = SharedPreferencesUtils.getUserInfo(getActivity());
        if (userInfo.getData().getType() == 0) {

            //寻求投资，保留默认文字


        } else if (userInfo.getData().getType() == 2) {
            //发起路演
            btnSeekorlunchRoodshow.setText(R.string.Launch_Roadshow);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_seekorlunch_roodshow)
    public void onViewClicked(View view) {
        // This is the only id wired to this handler, so the check always passes for clicks that
        // the binder delivers.
        if (view.getId() == R.id.btn_seekorlunch_roodshow) {
            if (userInfo.getData().getType() == 0) {
                //寻求投资

                getActivity().startActivity(new Intent(getActivity(), SeekActivity.class) );

            } else if (userInfo.getData().getType() == 2) {
                //发起路演
                getActivity().startActivity(new Intent(getActivity(), LunchActivity.class) );
            }

        }
    }
}
