/*
 * Runs a two-step registration screen. The first press of the button checks the account fields and
 * posts them to Url.Register through Http.POST, with registerHandler receiving the reply. A reply
 * with code 0 is stored in bean, sets accountCreated, hides the account section, shows the contact
 * section and renames the button. Later presses check the contact fields and the protocol
 * checkbox, then post to Url.ContactInfo through contactHandler, which closes the host activity on
 * code 0. The contact step reads userid and verify from bean, so it needs a successful first step.
 */
package com.alnelix.htq.fragment.register.domestic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.InlandRegisterBean;
import com.alnelix.htq.bean.MsgCodeEntity;
import com.alnelix.htq.tools.StringUtils;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.view.WaitPorgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DomesticOne extends Fragment {

    @BindView(R.id.et_inland_account)
    EditText etInlandAccount;
    @BindView(R.id.et_inland_password)
    EditText etInlandPassword;
    @BindView(R.id.et_inland_agin_password)
    EditText etInlandAginPassword;
    @BindView(R.id.ll_inland_strat)
    LinearLayout llInlandStrat;
    @BindView(R.id.et_inland_real_name)
    EditText etInlandRealName;
    @BindView(R.id.et_inland_company_name)
    EditText etInlandCompanyName;
    @BindView(R.id.et_inland_company_position)
    EditText etInlandCompanyPosition;
    @BindView(R.id.ll_inland_next)
    LinearLayout llInlandNext;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;
    @BindView(R.id.cb_net_protocol)
    CheckBox checkBox;
    /**
     * Shown while a request is in flight; both handlers dismiss it whatever the outcome, and
     * onDestroyView dismisses it too.
     */
    private WaitPorgressDialog mWaitPorgressDialog;
    Unbinder unbinder;
    /**
     * Parsed reply from the register request, null until the first reply arrives; its data
     * supplies the protocol URL and the userid and verify values for the contact step.
     */
    private InlandRegisterBean bean;
    //全局变量判断注册是否成功  默认为false
    boolean accountCreated = false;
    /**
     * Each map is filled only after its validation passes and is reused across attempts, so a
     * retry overwrites the same keys.
     */
    Map<String, String> mapParameters;
    Map<String, String> mapCodeParameters;
    Map<String, String> contactParameters;

    /**
     * The "type" argument stored here is read back through getArguments() in isCorrectParameters,
     * so the fragment needs arguments that hold it.
     */
    public static DomesticOne newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        DomesticOne fragment = new DomesticOne();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domestic_one, container, false);
        // Binding must come before any bound field is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mapCodeParameters = new HashMap<String, String>();
        contactParameters = new HashMap<String, String>();
        mapParameters = new HashMap<String, String>();
        mWaitPorgressDialog = new WaitPorgressDialog(getActivity(), R.style.CustomDialog);
        return view;
    }

    @OnClick({R.id.btn_register_next, R.id.tv_net_protocol, R.id.al_net_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                if (!accountCreated) {
                    if (isCorrectParameters()) {
                        // Disabling the button blocks duplicate register requests; registerHandler
                        // enables it again on every path it handles.
                        btnRegisterNext.setEnabled(false);
                        mWaitPorgressDialog.show();
                        Http.POST(registerHandler, Url.Register, mapParameters, null);
                    }
                } else {
                    // A validation failure has already shown its own toast inside
                    // isCorrectContactParameters; the checkbox is checked only after the fields
                    // pass.
                    if (isCorrectContactParameters()) {
                        if (checkBox.isChecked()) {
                            //提交联系信息完成注册
                            mWaitPorgressDialog.show();
                            Http.POST(contactHandler, Url.ContactInfo, contactParameters, null);
                        } else {
                            ToastUtils.showToast("请阅读用户协议");
                        }
                    }
                }
                break;
            case R.id.tv_net_protocol:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                // The URL comes from the register reply held in bean.
                intent.putExtra("url", bean.getData().getUser_protocal());
                startActivity(intent);
                break;
            case R.id.al_net_protocol:
                // Flips the checkbox so that a tap on the surrounding al_net_protocol view acts
                // like a tap on the box.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment. A what of 1 is read as a JSON reply in msg.obj; a what of 2 shows a network error
     * toast.
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // unbind() sets btnRegisterNext to null in onDestroyView, so a reply that arrives
            // after the view is gone is dropped here.
            if (btnRegisterNext == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    mWaitPorgressDialog.dismiss();
                    Log.e("获取Register状态", msg.obj.toString());
                    // bean is replaced even when the code is not 0; in that case only the button
                    // is enabled again, and the user stays on step one to retry.
                    bean = new Gson().fromJson(msg.obj.toString(), InlandRegisterBean.class);
                    // Code 0 means the account was created. accountCreated switches the button to step two,
                    // the account section is hidden and the contact section shown.
                    if (bean.getCode() == 0) {
                        accountCreated = true;
                        llInlandStrat.setVisibility(View.GONE);
                        llInlandNext.setVisibility(View.VISIBLE);
                        btnRegisterNext.setText("完成");
                        btnRegisterNext.setEnabled(true);
                    } else {
                        btnRegisterNext.setEnabled(true);
                    }

                    break;
                case 2:
                    mWaitPorgressDialog.dismiss();
                    ToastUtils.showToast("网络异常");
                    btnRegisterNext.setEnabled(true);
                    break;
            }
        }
    };
    /**
     * Touches no bound view, only the dialog and toasts, and calls finish() only while the
     * fragment is attached to an activity.
     */
    Handler contactHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWaitPorgressDialog.dismiss();
                    Log.e("获取code状态", msg.obj.toString());
                    MsgCodeEntity entitybean = new Gson().fromJson(msg.obj.toString(), MsgCodeEntity.class);
                    // With a code of 0 the registration ends by closing the activity. Any other
                    // code shows the server's msg and leaves the contact step open for another
                    // try.
                    if (entitybean.getCode() == 0) {
                        ToastUtils.showToast("注册成功");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils.showToast(entitybean.getMsg());
                    }
                    break;
                case 2:
                    mWaitPorgressDialog.dismiss();
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    //判断注册第一步用户名密码是否正确
    private boolean isCorrectParameters() {
        // Checks run in a fixed order: empty account, empty password, empty confirmation, email
        // format, password format, then equality. The first failure shows one toast and returns
        // false. For example, an empty account with an empty password shows only the account
        // toast.
        String account = etInlandAccount.getText().toString();
        String password = etInlandPassword.getText().toString();
        String passwordsAgin = etInlandAginPassword.getText().toString();
        // Sent to the server unchanged as the "type" parameter.
        String type = getArguments().getString("type");
        //账号不能为空
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showToast("账号不能为空");
            return false;
        }
        //密码不能为空
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }
        //确认密码不能为空
        if (StringUtils.isEmpty(passwordsAgin)) {
            ToastUtils.showToast("请确认密码");
            return false;
        }
        //账号必须为邮箱
        if (!StringUtils.isEmail(account)) {
            ToastUtils.showToast("请输入正确的邮箱号");
            return false;
        }
        //密码格式校验
        if (!StringUtils.ispwdNumberValid(password)) {
            ToastUtils.showToast("密码的格式有误");
            return false;
        }
        //两次密码是否相同
        if (!password.equals(passwordsAgin)) {
            ToastUtils.showToast("两次密码不一致");
            return false;
        } else {
            // Only reached when both entries are equal, so password and repassword carry the same
            // value.
            mapParameters.put("username", account);
            mapParameters.put("repassword", passwordsAgin);
            mapParameters.put("password", password);
            mapParameters.put("type", type);
        }
        return true;
    }

    //判断注册第二步信息是否完整
    private boolean isCorrectContactParameters() {
        // Each empty field stops the check with its own toast, in the order real name, company,
        // position. All of the map is written only when all three are filled.
        String realName = etInlandRealName.getText().toString();
        String companis = etInlandCompanyName.getText().toString();
        String position = etInlandCompanyPosition.getText().toString();
        //真实姓名
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showToast("真实姓名不能为空");
            return false;
        }
        //公司名称
        if (StringUtils.isEmpty(companis)) {
            ToastUtils.showToast("公司名称不能为空");
            return false;
        }
        //公司职位
        if (StringUtils.isEmpty(position)) {
            ToastUtils.showToast("公司职位不能为空");
            return false;
        } else {
            // Reachable only once accountCreated is true, and that flag is set only after a code-0
            // reply has been stored in bean.
            contactParameters.put("userid", bean.getData().getUserid());
            contactParameters.put("verify", bean.getData().getVerify());
            contactParameters.put("realname", realName);
            contactParameters.put("post", position);
            contactParameters.put("company", companis);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before unbinding so it does not outlive the view. Unbinding sets
        // the view fields to null, which registerHandler checks.
        mWaitPorgressDialog.dismiss();
        unbinder.unbind();
    }
}
