/*
 * Runs a two-step sign-up form. In step one the user requests an SMS code and then posts a mobile
 * number, that code and a password. If the reply's code is 0, the form switches to a contact
 * section, and a second post sends name, company and position, together with the userid and verify
 * values from the step-one reply. Each network call is answered through its own Handler, with what
 * 1 for a reply body and 2 for a failure. The state shared between calls is accountCreated, bean
 * and the three parameter maps. onCreateView must run before any click or reply, because it
 * creates the maps, the wait dialog and the countdown timer.
 */
package com.alnelix.htq.fragment.register.aboroad;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.alnelix.htq.tools.CountDownTimerUtils;
import com.alnelix.htq.tools.StringUtils;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.view.WaitPorgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AbroadOne extends Fragment {


    @BindView(R.id.et_inland_account)
    EditText etInlandAccount;
    @BindView(R.id.et_inland_code)
    EditText etInlandCode;
    @BindView(R.id.msg_mm)
    TextView msgMm;
    @BindView(R.id.et_inland_password)
    EditText etInlandPassword;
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
    @BindView(R.id.al_net_protocol)
    RelativeLayout relativeLayout;

    /**
     * Selects which request the next tap on btnRegisterNext sends. Only a step-one reply with code
     * 0 sets it, and nothing resets it.
     */
    boolean accountCreated = false;

    /**
     * There is one Handler per request, so each reply is parsed into the right type and drives the
     * right part of the UI.
     */
    Handler codeHandler;
    Handler registerHandler;
    Handler contactHandler;
    /**
     * Each map is filled by its validator just before the matching request. put overwrites keys,
     * so a retry replaces the earlier values.
     */
    Map<String, String> mapCodeParameters;  //获取验证码
    Map<String, String> contactParameters;
    Map<String, String> mapParameters;
    private WaitPorgressDialog mWaitPorgressDialog;
    /**
     * The step-one reply. Its data supplies userid and verify for the contact post, and also the
     * user-protocol URL.
     */
    private InlandRegisterBean bean;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can null the bound views.
     */
    Unbinder unbinder;

    /**
     * The type argument is read back in isCorrectParameters and sent as the "type" field of the
     * step-one post.
     */
    public static AbroadOne newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        AbroadOne fragment = new AbroadOne();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Handlers are built here, so they use the Looper of the thread that constructs the
     * fragment. Their bodies use mWaitPorgressDialog and mCountDownTimerUtils, which exist only
     * after onCreateView has run.
     */
    public AbroadOne() {
        codeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // With what 1, msg.obj holds the JSON reply. With what 2, the call failed and only
                // the dialog is closed.
                switch (msg.what) {
                    case 1:
                        mWaitPorgressDialog.dismiss();
                        Log.e("获取code状态", msg.obj.toString());
                        MsgCodeEntity entity = new Gson().fromJson(msg.obj.toString(), MsgCodeEntity.class);
                        // Code 0 starts the countdown. Any other code calls onFinish directly and
                        // shows the server's msg text.
                        if (entity.getCode() == 0) {
                            mCountDownTimerUtils.start();
                        } else {
                            mCountDownTimerUtils.onFinish();
                            ToastUtils.showToast(entity.getMsg());
                        }
                        break;

                    case 2:  //接口调用失败
                        mWaitPorgressDialog.dismiss();
                        ToastUtils.showToast("网络异常");
                        break;
                    default:
                        break;
                }
            }
        };
        registerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // unbind() nulls btnRegisterNext, so a reply that arrives after onDestroyView is
                // dropped here instead of touching cleared views.
                if (btnRegisterNext == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        mWaitPorgressDialog.dismiss();
                        Log.e("获取Register状态", msg.obj.toString());
                        // The reply is stored in bean even when its code is not 0.
                        bean = new Gson().fromJson(msg.obj.toString(), InlandRegisterBean.class);
                        // On success this hides the step-one fields, shows the contact fields,
                        // relabels the button and sets accountCreated, so the next tap sends contact info.
                        // Both branches re-enable the button disabled before the POST.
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

                    case 2:  //接口调用失败
                        mWaitPorgressDialog.dismiss();
                        btnRegisterNext.setEnabled(true);
                        ToastUtils.showToast("网络异常");
                        break;
                    default:
                        break;
                }
            }
        };

        contactHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // On code 0, the host activity is finished, which ends the sign-up. getActivity()
                // is null once the fragment is detached, hence the check.
                switch (msg.what) {
                    case 1:
                        mWaitPorgressDialog.dismiss();
                        Log.e("获取code状态", msg.obj.toString());
                        MsgCodeEntity entity = new Gson().fromJson(msg.obj.toString(), MsgCodeEntity.class);
                        if (entity.getCode() == 0) {
                            ToastUtils.showToast("注册成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.showToast(entity.getMsg());
                        }
                        break;

                    case 2:  //接口调用失败
                        mWaitPorgressDialog.dismiss();
                        ToastUtils.showToast("网络异常");
                        break;
                    default:
                        break;
                }
            }
        };


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_abroad_one, container, false);
        // The same Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, layout);
        // The maps are created fresh on every view creation, so values left from a previous view
        // are dropped.
        mapCodeParameters = new HashMap<>();
        contactParameters = new HashMap<>();
        mapParameters = new HashMap<>();
        // The dialog is tied to the current activity and is dismissed in onDestroyView.
        mWaitPorgressDialog = new WaitPorgressDialog(getActivity(), R.style.CustomDialog);
        // The timer is attached to msgMm, the same view whose tap requests the code.
        mCountDownTimerUtils = new CountDownTimerUtils(msgMm, 60000, 1000);
        return layout;
    }

    /**
     * Four bound views send their taps to this one method, which branches on the id of the clicked
     * view.
     */
    @OnClick({R.id.msg_mm, R.id.btn_register_next, R.id.tv_net_protocol, R.id.al_net_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_mm:  //获取验证码
                // The request is sent only after the validator has put mobile and type into
                // mapCodeParameters.
                if (isCodeParameters()) {
                    mWaitPorgressDialog.show();
                    Http.GET(codeHandler, Url.sendsms, mapCodeParameters, null);
                }

                break;
            case R.id.btn_register_next: //注册

                // While accountCreated is false, a tap that passes validation sends step one. Once accountCreated is
                // set, the tap sends the contact step instead.
                if (!accountCreated) {
                    if (isCorrectParameters()) {
                        // The button stays disabled until registerHandler answers, so repeated
                        // taps cannot send a duplicate post.
                        btnRegisterNext.setEnabled(false);
                        mWaitPorgressDialog.show();
                        Http.POST(registerHandler, Url.RgisterMoblie, mapParameters, null);
                    }
                } else if (isCorrectContactParameters()) {
                    // The agreement checkbox is checked only after the contact fields pass
                    // validation, so an empty field is reported first.
                    if (checkBox.isChecked()) {
                        mWaitPorgressDialog.show();
                        Http.POST(contactHandler, Url.ContactInfo, contactParameters, null);
                    } else {
                        ToastUtils.showToast("请阅读用户协议");
                    }
                }

                break;
            case R.id.tv_net_protocol: //用户协议
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                // The URL comes from bean, the step-one reply.
                intent.putExtra("url", bean.getData().getUser_protocal());
                startActivity(intent);
                break;
            case R.id.al_net_protocol:
                // Tapping the surrounding row flips the checkbox, so the whole row acts like the
                // box.
                if(checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else{
                    checkBox.setChecked(true);
                }
                break;
            default:
                break;

        }
    }

    /*
     * 验证码参数
     * */
    private boolean isCodeParameters() {
        // The empty check comes before the format check, so an empty field gets its own message.
        // The map is written only when both checks pass, with "type" fixed at "1".
        String phone_num = etInlandAccount.getText().toString();
        if (StringUtils.isEmpty(phone_num)) {
            ToastUtils.showToast("账号不能为空");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(phone_num)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        mapCodeParameters.put("mobile", phone_num);
        mapCodeParameters.put("type", "1");
        return true;
    }

    /*
     * 注册参数
     * */
    private boolean isCorrectParameters() {
        String phone_num = etInlandAccount.getText().toString();
        String code = etInlandCode.getText().toString();
        String pwd = etInlandPassword.getText().toString();
        // This reads the type stored by newInstance.
        String type = getArguments().getString("type");
        // The checks run in field order: first that each field is filled, then that each format is
        // valid. The first failure shows a toast and returns false without writing the map.
        if (StringUtils.isEmpty(phone_num)) {
            ToastUtils.showToast("账号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(phone_num)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (!StringUtils.ispwdNumberValid(pwd)) {
            ToastUtils.showToast("密码的格式有误");
            return false;
        }
        mapParameters.put("mobile", phone_num);
        mapParameters.put("code", code);
        mapParameters.put("password", pwd);
        mapParameters.put("type", type);

        return true;
    }

    /*
    * 联系信息参数
    * */
    private boolean isCorrectContactParameters() {
        // The contact fields are all required. Their validation is emptiness only, with no format
        // check.
        String realName = etInlandRealName.getText().toString();
        String companyName = etInlandCompanyName.getText().toString();
        String companyPosition = etInlandCompanyPosition.getText().toString();
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showToast("真实姓名不能为空");
            return false;
        }
        if (StringUtils.isEmpty(companyName)) {
            ToastUtils.showToast("公司名称不能为空");
            return false;
        }
        if (StringUtils.isEmpty(companyPosition)) {
            ToastUtils.showToast("公司职位不能为空");
            return false;
        }
        // These two values come from the step-one reply and tie the contact post to the account
        // just created.
        contactParameters.put("userid", bean.getData().getUserid());
        contactParameters.put("verify", bean.getData().getVerify());
        contactParameters.put("realname", realName);
        contactParameters.put("post", companyPosition);
        contactParameters.put("company", companyName);
        return true;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed while the view still exists, and then unbind nulls every bound
        // view. The Handlers are not removed, so a later reply can still reach them.
        mWaitPorgressDialog.dismiss();
        unbinder.unbind();
    }
}
