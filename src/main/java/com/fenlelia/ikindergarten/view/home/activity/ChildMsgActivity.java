/*
 * On start it requests the profile for the logged-in member and student. The reply fills the
 * read-only rows and seeds the five editable fields: birth, sex, height, weight and relationship.
 * Pickers and number dialogs change those fields and their rows, and 保存 posts all five at once,
 * whether or not they were touched. The head image takes a separate path: gallery pick,
 * onActivityResult, base64 read, upload, and on success the new address is stored in UserManager
 * and announced on the EventBus. Each presenter reply comes with a status string, and only
 * NET_SUCCESS, NET_FAIL and NET_ERROR are acted on.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.SaveStudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.StudentInfoBean;
import com.fenlelia.ikindergarten.bean.mine.StudentUploadHeadEB;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.home.ChildMsgPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.impl.IChildMsgView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 幼儿信息: the current child's profile. Birthday, sex, height, weight and the parent's relationship
 * are edited on the page and sent together with 保存; a new head image is picked from the gallery
 * and uploaded at once.
 */
public class ChildMsgActivity extends BaseActivity<IChildMsgView, ChildMsgPresenter> implements IChildMsgView {

    /**
     * Request code that ties the gallery chooser started in onClick to the check in
     * onActivityResult.
     */
    private static final int REQUEST_PICK = 101;

    CircleImageView ivChildmsgHead;
    TextView tvChildmsgName;
    TextView tvChildmsgAddr;
    TextView tvChildmsgBirthday;
    TextView tvChildmsgGender;
    TextView tvChildmsgHeight;
    TextView tvChildmsgWeight;
    TextView tvChildmsgRelation;
    TextView tvChildmsgStatus;
    TextView tvChildmsgSchoolName;
    RelativeLayout layout_relationship;
    RelativeLayout rlHeadLayout;
    RelativeLayout rlSave;

    /**
     * The list position plus one is the sex code: 1 boy, 2 girl.
     */
    private static final List<String> SEX_LIST = Arrays.asList("男", "女");
    /**
     * Offered as picker rows; the chosen text itself, not its index, is what is stored and sent as
     * relationship.
     */
    private static final List<String> RELATION_LIST = Arrays.asList("爸爸", "妈妈", "爷爷", "奶奶", "姥姥（外婆）",
            "姥爷（外公）", "舅舅", "舅妈", "姨夫", "姨妈", "姑父", "姑妈", "叔叔", "婶婶", "哥哥", "姐姐", "亲属", "其他");

    private ChildMsgPresenter presenter;
    /**
     * Built once in initView and reused by each tap on the birthday row.
     */
    private TimePickerView pvBirthday;
    // The values sent with 保存; they start from the loaded profile.
    private String birth = "";
    /**
     * Sex code; it is 0 until the profile loads, and sexName shows 0 as 未知.
     */
    private int sex;
    private String height = "";
    private String weight = "";
    private String relationship = "";

    @Override
    public ChildMsgPresenter initPresenter() {
        presenter = new ChildMsgPresenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_msg;
    }

    @Override
    protected void initView() {
        setTitleText("幼儿信息");
        setTitleBack();
        initBirthdayPicker();
    }

    @Override
    protected void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // account_id carries the logged-in member id; saveChildMsg sends the same pair of ids.
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("student_id", UserManager.getInstance().getStudent_id());
        // The reply comes back through getChildMsgView.
        presenter.getChildMsgRequest(params);
    }

    @Override
    public void getChildMsgView(StudentInfoBean bean, String status) {
        // String.valueOf turns a null status into "null", which matches no case, so such a reply
        // is ignored without a crash.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                showChildMsg(bean.getData());
                break;
            case "NET_FAIL":
                // This branch reads the bean, so it needs the presenter to pass a non-null bean
                // with NET_FAIL.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
    }

    private void showChildMsg(StudentInfoBean.DataBean data) {
        // The default head image shows while the image loads and when the load fails.
        Glide.with(Global.getInstance()).load(data.getImg_url()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(ivChildmsgHead);
        tvChildmsgName.setText(data.getName());
        tvChildmsgAddr.setText(data.getAddress());
        tvChildmsgStatus.setText(data.getStatus());
        tvChildmsgSchoolName.setText(data.getSchool_name());
        // Seeding these lets 保存 resend the loaded values for rows the user never touched.
        birth = data.getBirth();
        sex = data.getSex();
        height = data.getHeight();
        weight = data.getWeight();
        relationship = data.getRelationship();
        tvChildmsgBirthday.setText(birth);
        tvChildmsgGender.setText(sexName(sex));
        tvChildmsgHeight.setText(height);
        tvChildmsgWeight.setText(weight);
        tvChildmsgRelation.setText(relationship);
    }

    private String sexName(int sexCode) {
        // Maps codes 1 and 2 through the list; any other code, such as 0 or 3, shows 未知. Example:
        // code 2 gives SEX_LIST.get(1), which is 女.
        return sexCode >= 1 && sexCode <= SEX_LIST.size() ? SEX_LIST.get(sexCode - 1) : "未知";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head_layout:
                // A chooser over gallery apps; the picked image's content Uri arrives in
                // onActivityResult.
                Intent pick = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
                startActivityForResult(pick, REQUEST_PICK);
                break;
            case R.id.layout_birthday:
                pvBirthday.show();
                break;
            case R.id.layout_sex:
                showOptions("选择性别", SEX_LIST, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Picker index 0 is the first row, so the stored code is the index plus
                        // one: 男 at index 0 becomes 1, and 女 at index 1 becomes 2.
                        sex = options1 + 1;
                        tvChildmsgGender.setText(sexName(sex));
                    }
                });
                break;
            case R.id.layout_relationship:
                showOptions("选择我与幼儿关系", RELATION_LIST, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The row text itself is kept; for example, index 1 stores 妈妈.
                        relationship = RELATION_LIST.get(options1);
                        tvChildmsgRelation.setText(relationship);
                    }
                });
                break;
            case R.id.layout_height:
                inputNumber("身高（cm）", tvChildmsgHeight);
                break;
            case R.id.layout_weight:
                inputNumber("体重（kg）", tvChildmsgWeight);
                break;
            case R.id.rl_save:
                saveChildMsg();
                break;
        }
    }

    /**
     * A new picker is built for each tap, so its title and rows always match the row that was
     * tapped; the listener gets the selected index as options1.
     */
    private void showOptions(String title, List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener)
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(new ArrayList<>(items));
        pvOptions.show();
    }

    /**
     * Asks for a number and shows it in the row; the value is sent with 保存.
     */
    private void inputNumber(String title, final TextView target) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The dialog opens with the row's current text, so confirming without typing keeps the old
        // value.
        editText.setText(target.getText());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed but not checked: an empty entry blanks the row and also the
                        // value sent with 保存.
                        String value = editText.getText().toString().trim();
                        target.setText(value);
                        // Only the height and weight rows call this method, so any target other
                        // than the height row is the weight row.
                        if (target == tvChildmsgHeight) {
                            height = value;
                        } else {
                            weight = value;
                        }
                    }
                })
                .show();
    }

    private void initBirthdayPicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so (1900, 0, 1) is 1 January 1900, the earliest date
        // offered.
        startDate.set(1900, 0, 1);
        // No birthday after today can be picked.
        Calendar endDate = Calendar.getInstance();
        pvBirthday = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored in year-month-day form with a zero-padded month and day; this same text
                // is shown and sent as birth.
                birth = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvChildmsgBirthday.setText(birth);
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheel's date to onTimeSelect above, while
                                // 取消 only closes, so birth stays unchanged. pvBirthday is already
                                // set at this point, because taps can only come after build
                                // returns.
                                pvBirthday.returnData();
                                pvBirthday.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvBirthday.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Sends all five editable values every time, including untouched ones taken from the loaded
     * profile. If the profile has not loaded yet, they are the empty defaults and sex 0.
     */
    private void saveChildMsg() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("student_id", UserManager.getInstance().getStudent_id());
        params.put("birth", birth);
        params.put("sex", sex);
        params.put("height", height);
        params.put("weight", weight);
        params.put("relationship", relationship);
        presenter.getSaveStudentInfoRequest(params);
    }

    @Override
    public void getSaveStudentInfoView(SaveStudentInfoBean bean, String status) {
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                // Only a message; the page keeps the edited values as shown.
                ToastUtil.getInstance().showToast("保存成功");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, starts no upload.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadHead(data.getData());
        }
    }

    /**
     * The picked image is sent as base64; the student id goes under user_id with flag 2 (a child's
     * head image).
     */
    private void uploadHead(Uri uri) {
        // An empty string comes from a failed read or an empty file; nothing is sent then.
        String base64 = readBase64(uri);
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.getInstance().showToast("图片读取失败");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Appending "" turns the student id into the string the map requires.
        params.put("user_id", UserManager.getInstance().getStudent_id() + "");
        params.put("flag", "2");
        params.put("imgfile", base64);
        presenter.getUploadHeadRequest(params);
    }

    private String readBase64(Uri uri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            // The whole image is gathered in memory in 4096-byte chunks before encoding, so memory
            // use grows with the image size.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // NO_WRAP gives a single line with no newline characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("幼儿头像读取失败", String.valueOf(e.getMessage()));
            return "";
        } finally {
            try {
                // A close failure is ignored, because by then the bytes are already read or the
                // read has already failed.
                if (is != null) is.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void getUploadHeadView(UploadHeadBean bean, String status) {
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                // A success with an empty address changes nothing and shows no message.
                String imgUrl = bean.getData().getImg_url();
                if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(Global.getInstance()).load(imgUrl).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(ivChildmsgHead);
                    // Stored before the event is posted, so subscribers that read the head address
                    // from UserManager see the new one.
                    UserManager.getInstance().setStudentHeadUrl(imgUrl);
                    EventBus.getDefault().post(new StudentUploadHeadEB());
                }
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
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
        super.onDestroy();
        // Closes the loading dialog started by showLoading if it is still open.
        stopDialog();
    }
}
