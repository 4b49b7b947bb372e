/*
 * First step of parent registration: the user identifies a school through intent extras, a scanned
 * QR code or a typed school number, then enters a phone number and an SMS code, and the form is
 * sent through RegisterNextPresenter. School lookups, SMS requests and the registration request
 * each go to the presenter. Their results come back through getGetSchoolInfoView,
 * getGetSmsCodeView and getRegisterNextView, which share schoolIdValue, phone and smsCode with the
 * input methods. A successful registration stores the member id in UserManager and hands over to
 * SettingsPasswordActivity. A global-layout listener also resizes the content view when the soft
 * keyboard covers a large part of the window.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.RegisterNextBean;
import com.fenlelia.ikindergarten.bean.login.SerialGetSchoolInfoBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.presenter.login.RegisterNextPresenter;
import com.fenlelia.ikindergarten.utils.AppScanCodeResult;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.login.impl.IRegisterNextView;
import com.fenlelia.ikindergarten.weight.ClearEditText;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

//家长账号注册：填写校园编号、手机号和短信验证码
public class RegisterNextActivity extends BaseActivity<IRegisterNextView, RegisterNextPresenter> implements IRegisterNextView {

    TextView tvSchoolName;
    EditText edtKindergartensNum;
    ImageView imScanCode;
    ClearEditText edtPhone;
    EditText edtSmsCode;
    Button btnGetSmsCode;
    Button btnRegister_Next;

    /**
     * True from a successful SMS send until the 60-second timer finishes; while it is set,
     * getPhoneSmsCode skips its field checks.
     */
    private boolean isCountdown;
    private CountDownTimer countDownTimer;

    /**
     * Request code for the scan screen; onActivityResult reads only results that carry it.
     */
    public static final int REQUEST_CODE = 111;
    private Intent intent;
    private RegisterNextPresenter registerPresenter;
    /**
     * School id sent as school_id when registering and passed on as school_NO. It is filled from
     * the intent, a QR scan or a successful lookup, and emptied when a new lookup starts.
     */
    String schoolIdValue = "";
    String schoolNameValue = "";
    String schoolCodeValue = "";
    String phone = "";
    String smsCode = "";
    String message = "";

    String getSchoolCode = "";
    /**
     * Raw intent extras, null when the launching intent lacks them; initData copies only the
     * non-empty ones into the form.
     */
    String getIntentSchoolIdValue = "";
    String getIntentSchoolNameValue = "";
    String getIntentschoolCodeValue = "";


    @Override
    public RegisterNextPresenter initPresenter() {
        registerPresenter = new RegisterNextPresenter(this);
        return registerPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_first;
    }


    @Override
    protected void initView() {
        // initData later reads the getIntent fields that this call fills.
        getIntentMessage();
        setTitleText("家长账号注册");
        setTitleBack();
        solveEditTextHide();
    }

    /*软键盘自动收缩问题*/
    private View mChildOfContent;
    /**
     * Visible height seen at the last resize; it starts at 0, so the first layout pass always
     * resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Hooks the first child of the activity's content frame so that each global layout pass can
     * fit its height to the area the keyboard leaves free.
     */
    private void solveEditTextHide() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams)mChildOfContent.getLayoutParams();
    }

    /**
     * Acts only when the visible height has changed. A shrink of more than a quarter of the root
     * height counts as the keyboard showing: with a 1920-pixel root and 1100 visible, the
     * difference 820 exceeds 480, so the child gets height 1100; with 1800 visible, 120 is below
     * 480 and the child gets the full 1920.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // requestLayout applies the new height; usableHeightPrevious is updated afterwards so
            // that a later pass with the same visible height does nothing.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }


    private int computeUsableHeight() {
        Rect r = new Rect();
        // Fills r with the part of the window not covered by system bars or the keyboard; its
        // height is bottom minus top.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }


    @Override
    protected void initData() {
        // Copies intent values only when they are non-empty, so a missing extra leaves the field
        // and the view at their defaults.
        if (!TextUtils.isEmpty(getIntentSchoolIdValue)) {
            schoolIdValue = getIntentSchoolIdValue;
        }
        if (!TextUtils.isEmpty(getIntentSchoolNameValue)) {
            tvSchoolName.setText(getIntentSchoolNameValue);
        }
        if (!TextUtils.isEmpty(getIntentschoolCodeValue)) {
            edtKindergartensNum.setText(getIntentschoolCodeValue);
        }


        // Gaining focus shows the keyboard. Losing it, for example by moving to the phone field,
        // starts the school lookup for the typed number and hides the keyboard.
        edtKindergartensNum.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange (View v,boolean hasFocus){
                if (hasFocus) {
                    edtKindergartensNum.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtKindergartensNum, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    // 失去焦点时按输入的编号查询校园并收起键盘
                    requestSchoolInfo();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().peekDecorView();
                    if(v!=null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    //开始请求学校信息
    private void requestSchoolInfo() {
        // Clears the shown name and the school id first so values from an earlier number are not
        // left up while the lookup runs.
        tvSchoolName.setText("");
        schoolIdValue = "";
        String getNum = edtKindergartensNum.getText().toString();
        // An empty number sends nothing, so schoolIdValue stays empty until a number is entered or
        // a code is scanned.
        if (!TextUtils.isEmpty(getNum)) {
            registerPresenter.getSerialGetSchoolInfoRequest(edtKindergartensNum.getText().toString());
        } else {
            ToastUtil.getInstance().showToast("请输入校园编号");
        }
    }

    private void getIntentMessage() {
        intent = getIntent();
        getIntentSchoolIdValue = intent.getStringExtra("schoolIdValue");
        getIntentSchoolNameValue = intent.getStringExtra("schoolNameValue");
        getIntentschoolCodeValue = intent.getStringExtra("schoolCodeValue");
        LogUtils.d("【注册页面】-接intent", "schoolNameValue=" + getIntentSchoolNameValue);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                if(HttpUtils.isNetWorkConn(Global.getInstance())){
                    doRegister();
                }else{
                    ToastUtil.getInstance().showToast("请连接网络");
                }

                break;
            case R.id.im_scan_code:
                // The scan result comes back through onActivityResult with REQUEST_CODE.
                startActivityForResult(new Intent(activity, ScanCodeActivity.class), REQUEST_CODE);
                break;
            case R.id.btn_get_sms_code:
                getPhoneSmsCode();
                break;
            default:
                break;
        }
    }

    //获取短信验证码
    private void getPhoneSmsCode() {
        String getNum = edtKindergartensNum.getText().toString();
        String getPhone = edtPhone.getText().toString();
        // The school-number and phone checks run only when isCountdown is false, and the request
        // itself carries only the phone number.
        if (!isCountdown) {
            if (TextUtils.isEmpty(getNum)) {
                ToastUtil.getInstance().showToast("请输入校园编号");
                return;
            }
            if (TextUtils.isEmpty(getPhone)) {
                ToastUtil.getInstance().showToast("请输入手机号");
                return;
            }
        }
        registerPresenter.getGetPhoneSmsCodeRequest(getPhone);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String resultString = "";
                // Only result_type 1 is parsed; type 2 shows a failure toast and other types are
                // ignored.
                int resultType = extras.getInt("result_type");
                if (resultType == 1) {//二维码类型
                    resultString = extras.getString("result_string");
                    AppScanCodeResult result = new AppScanCodeResult(activity, resultString);
                    String resultStr = result.getResult();
                    // StringUtils.split returns null for null input and treats adjacent separators
                    // as one. At least three parts are needed, read as id, name and code:
                    // "12&Sun&A01" gives id 12, name Sun and number A01, and any further parts are
                    // ignored.
                    String split[] = StringUtils.split(resultStr, "&");
                    if (split == null || split.length < 3) {
                        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    schoolIdValue = split[0];
                    schoolNameValue = split[1];
                    schoolCodeValue = split[2];
                    LogUtils.e("split---",schoolIdValue+"&"+schoolNameValue);
                    // Setting the number text starts no lookup; the id is taken straight from the
                    // code.
                    edtKindergartensNum.setText(schoolCodeValue);
                    tvSchoolName.setText(schoolNameValue);
                } else if (resultType == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    private void doRegister() {

        phone = edtPhone.getText().toString();
        smsCode = edtSmsCode.getText().toString();

        // Checks run in the order school number, phone, SMS code and stop at the first empty one.
        // The school number is only checked for text, while school_id comes from schoolIdValue.
        if (TextUtils.isEmpty(edtKindergartensNum.getText().toString())) {
            ToastUtil.getInstance().showToast("请输入校园编号");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().showToast("请输入手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getInstance().showToast("请输入短信验证码");
        } else {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("phone", phone);//手机号码
            parms.put("school_id", schoolIdValue);//校园id
            parms.put("code", smsCode);//验证码
            parms.put("termin", "1");//设备
            registerPresenter.getRegisterNextRequest(parms);
        }
    }

    @Override
    public void getRegisterNextView(RegisterNextBean stateBean, String error) {
        // A null error becomes "null" and matches no case. "408" shows the server message and
        // starts LoginActivity in a new task with the old stack cleared.
        switch (String.valueOf(error)) {
            case "NET_SUCCESS":
                message = stateBean.getMessage();
                // The member id goes both to UserManager and to SettingsPasswordActivity, together
                // with phone, smsCode and schoolIdValue as school_NO; finish then removes this
                // screen from the stack.
                int member_Id = stateBean.getData().getMember_detail().getId();
                UserManager.getInstance().setMember_id(member_Id);
                Intent intent = new Intent();
                intent.setClass(activity, SettingsPasswordActivity.class);
                intent.putExtra("isNeedPwd", 1);
                intent.putExtra("isRegister", 1);
                intent.putExtra("memberId", member_Id);
                intent.putExtra("phone", phone);
                intent.putExtra("smsCode", smsCode);
                intent.putExtra("school_NO", schoolIdValue);

                startActivity(intent);
                ToastUtil.getInstance().showToast(message);
                finish();
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;

            case "408":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                Intent intentLogin = new Intent(this, LoginActivity.class);
                intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentLogin);
                break;

            case "NET_FAIL":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
        }
    }

    @Override
    public void getGetSmsCodeView(GetPhoneSmsCodeBean stateBean, String error) {
        switch (String.valueOf(error)) {
            case "NET_SUCCESS":
                message = stateBean.getMessage();
                // Set before the timer starts, so a press during the countdown skips the field
                // checks.
                isCountdown = true;
                startTheard();
                ToastUtil.getInstance().showToast("验证码已发送，请注意查收");
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("发送失败！");
                break;

            case "NET_FAIL":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
        }
    }

    @Override
    public void getGetSchoolInfoView(SerialGetSchoolInfoBean stateBean, String error) {
        switch (String.valueOf(error)) {
            case "NET_SUCCESS":
                String schoolName = stateBean.getData().getName();
                // Only a result whose termin equals 1 counts as found; otherwise schoolIdValue
                // stays empty.
                if(stateBean.getData().getTermin()==1){
                    tvSchoolName.setText(schoolName);
                    // The numeric id is turned into a string by concatenation.
                    schoolIdValue = stateBean.getData().getId()+"";
                }else{
                    ToastUtil.getInstance().showToast("未找到校园信息");
                }

                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;

            case "NET_FAIL":
                message = stateBean.getMessage();
                ToastUtil.getInstance().showToast(message);
                break;
        }
    }

    private void startTheard() {
        // Runs for 60 seconds and ticks each second. Integer division shows whole seconds, so
        // 58999 ms left shows "58秒", and each tick keeps the button unclickable.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetSmsCode.setText((millisUntilFinished / 1000) + "秒");
                btnGetSmsCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the button and clears isCountdown, so the next request checks its
                // fields again.
                btnGetSmsCode.setText("获取验证码");
                btnGetSmsCode.setClickable(true);
                isCountdown = false;
            }
        }.start();

    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks no longer change the button after the
        // screen is destroyed; null means no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
