/*
 * A dialog for logging a drink. It collects an amount and an hour and minute, then gives the
 * caller's listener an "H:MM" time and the amount text. Text watchers copy each EditText into a
 * string field on every change, and commit validates those fields rather than reading the views.
 * The three preset images and the amount field keep each other's selected state in step. initView
 * wires all listeners before initData fills in defaults, so the defaults reach the fields through
 * the watchers.
 */
package com.fenlelia.ikindergarten.weight;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 *
 * 记一下喝水的小弹窗口
 */

public class DrinkDialog extends BaseDialogHelper {

    private ImageView img_drink_50;

    private ImageView img_drink_100;

    private ImageView img_drink_150;

    private EditText edt_ml;

    private EditText edt_hour;

    private EditText edt_minute;

    private ImageView img_cancel;

    private ImageView img_commit;

    /**
     * These fields mirror the trimmed EditText contents and are updated only by the text watchers,
     * so each is null until its watcher first fires.
     */
    private String drink_water;

    private String drink_time_hour;

    private String drink_time_minute;

    private CallBackListener callBackListener;
    
    public DrinkDialog(Activity context, CallBackListener callBackListener) {
        super(context);
        this.callBackListener = callBackListener;
    }

    /**
     * 回调
     */
    public interface CallBackListener {
        void onCommit(String time, String water);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_drink;
    }

    @Override
    public void initView(View customView) {

        setBackgroundCloseEnable(false);
        setAnimEnable(false);

        img_drink_50 = (ImageView)customView.findViewById(R.id.img_drink_50);
        img_drink_100 = (ImageView)customView.findViewById(R.id.img_drink_100);
        img_drink_150 = (ImageView)customView.findViewById(R.id.img_drink_150);
        edt_ml = (EditText)customView.findViewById(R.id.edt_ml);
        edt_hour = (EditText)customView.findViewById(R.id.edt_hour);
        edt_minute = (EditText)customView.findViewById(R.id.edt_minute);
        img_cancel = (ImageView)customView.findViewById(R.id.img_cancel);
        img_commit = (ImageView)customView.findViewById(R.id.img_commit);

        initImgDrink50();
        initImgDrink100();
        initImgDrink150();
        initEdtML();
        initEdtHour();
        initEdtMinute();
        initImgCancel();
        initImgCommit();
        
        // This must come after the init calls above, because setText reaches drink_water and the
        // time fields only through the watchers added there. Called earlier, it would leave those
        // fields null, and commit would reject a form that looks filled in.
        initData();
        

    }

    private void initData() {
        edt_ml.setText("50");
        Calendar calendar = Calendar.getInstance();
        // The hour is shown without padding, e.g. 9, while the minute is zero-padded, e.g. 5
        // becomes 05, which is the form the time pattern requires.
        edt_hour.setText(calendar.get(Calendar.HOUR_OF_DAY)+"");
        if (calendar.get(Calendar.MINUTE) < 10){
            edt_minute.setText("0" + calendar.get(Calendar.MINUTE));
        }else {
            edt_minute.setText(calendar.get(Calendar.MINUTE)+"");
        }
    }


    private void initImgCommit() {
        img_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure with one toast. Text made
                // only of spaces counts as empty, because the watchers trim it.
                if (TextUtils.isEmpty(drink_water)){
                    ToastUtil.getInstance().showToast("请输入喝水量");
                    return;
                }
                if (TextUtils.isEmpty(drink_time_hour)){
                    ToastUtil.getInstance().showToast("请输入时间");
                    return;
                }
                if (TextUtils.isEmpty(drink_time_minute)){
                    ToastUtil.getInstance().showToast("请输入时间");
                    return;
                }

                // The hour and minute are joined and checked together: 9:05 and 23:59 pass, while
                // 24:00 and 9:5 fail.
                if (!matchDrinkTime(drink_time_hour + ":" + drink_time_minute)){
                    ToastUtil.getInstance().showToast("请输入正确格式的时间");
                    return;
                }

                if (callBackListener != null){
                    // The amount is passed on as typed and is never parsed as a number, so any
                    // non-empty text such as 75 is accepted.
                    callBackListener.onCommit(drink_time_hour + ":" + drink_time_minute, drink_water);
                }
                AppUtils.autoCloseKeyboard(mThat, view);
                closeDialog();
            }
        });
    }

    /**
     * 正则匹配时间格式
     */
    private boolean matchDrinkTime(String string) {
        // matches() tests the whole string, so the hour must be 0 to 23 with an optional leading
        // zero and the minute exactly two digits from 00 to 59.
        Pattern pattern = Pattern.compile("([0-1]?[0-9]|2[0-3]):([0-5][0-9])$");
        boolean isMatch = pattern.matcher(string).matches();
        return isMatch;
    }

    private void initImgCancel() {
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.autoCloseKeyboard(mThat, view);
                closeDialog();
            }
        });
    }

    private void initEdtMinute() {
        edt_minute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does any work, and it also runs for text set in code, such
                // as the defaults from initData.
                drink_time_minute = s.toString().trim();
            }
        });
    }

    private void initEdtHour() {
        edt_hour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                drink_time_hour = s.toString().trim();
            }
        });
    }

    private void initEdtML() {
        edt_ml.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                drink_water = s.toString().trim();
                // Typing keeps the presets in step: exactly 50, 100 or 150 selects its image, and
                // anything else, such as 80 or 050, clears all three.
                refreshImgDrink(drink_water);
            }
        });
    }

    private void refreshImgDrink(String s) {
        switch (s){
            case "50":
                img_drink_50.setSelected(true);
                img_drink_100.setSelected(false);
                img_drink_150.setSelected(false);
                break;
            case "100":
                img_drink_50.setSelected(false);
                img_drink_100.setSelected(true);
                img_drink_150.setSelected(false);
                break;
            case "150":
                img_drink_50.setSelected(false);
                img_drink_100.setSelected(false);
                img_drink_150.setSelected(true);
                break;
            default:
                img_drink_50.setSelected(false);
                img_drink_100.setSelected(false);
                img_drink_150.setSelected(false);
                break;
        }
    }

    private void initImgDrink150() {
        img_drink_150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_drink_50.setSelected(false);
                img_drink_100.setSelected(false);
                img_drink_150.setSelected(true);
                // Setting the text also updates drink_water, and the amount watcher sets the same
                // selection again, which matches because the text is exactly 150.
                edt_ml.setText("150");
            }
        });
    }

    private void initImgDrink100() {
        img_drink_100.setOnClickListener(view -> {
            img_drink_50.setSelected(false);
            img_drink_100.setSelected(true);
            img_drink_150.setSelected(false);
            // As with the 150 preset, the watcher then stores 100 as the amount and repeats this
            // selection.
            edt_ml.setText("100");
        });
    }

    private void initImgDrink50() {
       img_drink_50.setOnClickListener(view -> {
           img_drink_50.setSelected(true);
           img_drink_100.setSelected(false);
           img_drink_150.setSelected(false);
           // This preset text matches the default from initData, so on opening the 50 image starts
           // selected.
           edt_ml.setText("50");
       });
    }


}
