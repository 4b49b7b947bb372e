package com.fenlelia.ikindergarten.view.babydrink.adapter;

import android.widget.LinearLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 饮水日历: the seven days of the week, each with its weekday, day of month and amount drunk. The
 * selected day (is_day 1) shows selected; a tap on a day arrives as a child click on ll_drink_item.
 */
public class DrinkCalendarAdapter extends BaseQuickAdapter<WaterListItemBean, BaseViewHolder> {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public DrinkCalendarAdapter(int layoutResId, List<WaterListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterListItemBean item) {
        String date = item.getCurrent_date() == null ? "" : item.getCurrent_date();
        helper.setText(R.id.tv_week, weekDay(date));
        // The day of month is the part after the last '-', e.g. "06" of "2019-05-06".
        helper.setText(R.id.tv_day, date.substring(date.lastIndexOf('-') + 1));
        helper.setText(R.id.tv_num, item.getNum() + "ml");
        LinearLayout ll_drink_item = helper.getView(R.id.ll_drink_item);
        ll_drink_item.setSelected(item.getIs_day() == 1);
        helper.addOnClickListener(R.id.ll_drink_item);
    }

    /**
     * The weekday of a yyyy-MM-dd date as one character ("一" for Monday), or "" if it does not
     * parse.
     */
    private static String weekDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
