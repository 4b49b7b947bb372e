/*
 * Shows fee orders as rows of a ListView, filling each row from one FeeBean.DataBean.FeeListBean
 * in the list given to the constructor. getView reuses a recycled row through a ViewHolder stored
 * in its tag. It then splits the price into whole and decimal parts, turns the creation time from
 * seconds into a date, and picks the card colour and the visibility of the pay button from the
 * status code.
 */
package com.fenlelia.ikindergarten.view.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

public class PayforAdapter extends BaseAdapter {
    private Context mContext;
    private List<FeeBean.DataBean.FeeListBean> list;
    private LayoutInflater mInflater;
    /**
     * One holder field is shared across calls and reassigned on each getView, so it is only valid
     * for the row being bound at that moment.
     */
    private ViewHolder mViewHolder;
    //全部订单
    //  全部、 待缴、 已缴、 已关闭
    public static final int TYPT_ALL = 0;
    public static final int TYPT_WAIT = 1;
    public static final int TYPT_YES = 2;
    public static final int TYPT_CLOSE = 3;

    public PayforAdapter(Context context, List<FeeBean.DataBean.FeeListBean> dataList) {
        this.list = dataList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of a crash.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list content changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflating with a null parent makes the root layout params of the item layout unused,
            // and the ListView applies its own.
            convertView = mInflater.inflate(R.layout.item_payfor_all, null);
            mViewHolder.layoutPayforCard = convertView.findViewById(R.id.layout_payfor_card);
            mViewHolder.cardContent = convertView.findViewById(R.id.tv_item_payfor_cardContent);//订单号
            mViewHolder.payforStatus = convertView.findViewById(R.id.tv_item_payfor_status);//状态  0-已关闭,1-已缴，3-待缴
            mViewHolder.payforMaketime = convertView.findViewById(R.id.tv_item_payfor_maketimeContent);//生成时间
            mViewHolder.studentName = convertView.findViewById(R.id.tv_item_payfor_studentName);//学生姓名
            mViewHolder.payforAccount = convertView.findViewById(R.id.tv_item_payfor_accountContent);//学生账户(这个用手机号)/
            mViewHolder.payforContent = convertView.findViewById(R.id.tv_item_payfor_payforContent);//缴费内容
            mViewHolder.payforMoneyLeft = convertView.findViewById(R.id.tv_item_payfor_moneyLeft);//金钱左
            mViewHolder.payforMoneyRight = convertView.findViewById(R.id.tv_item_payfor_moneyRight);//金钱右
            mViewHolder.mPayfor = convertView.findViewById(R.id.tv_item_payfor_goPayfor);//去缴费
            // The holder is stored under a resource-id key rather than the plain tag, which leaves
            // the plain tag free for other uses.
            convertView.setTag(R.id.Tag_Payfor_All, mViewHolder);//订单
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(R.id.Tag_Payfor_All);
        }
        //金额
        String price = list.get(position).getPrice();
        // The split uses a regex-escaped dot. "12.50" gives "¥12" and ".50", and "30" has no dot,
        // so it shows "¥30" and ".00". "12.5" keeps its one digit as ".5", and a null price throws
        // here.
        String[] strings = price.split("\\.");
        LogUtils.i("payfor","strings--->"+strings.length);
        if (strings.length>1){
            mViewHolder.payforMoneyLeft.setText("¥"+strings[0]);
            mViewHolder.payforMoneyRight.setText("."+strings[1]);
        }else {
            mViewHolder.payforMoneyLeft.setText("¥"+price);
            mViewHolder.payforMoneyRight.setText(".00");
        }
        //转换创建时间,装换为毫秒，然后格式话
        String maketiem = TimeUtil.formatData("yyyy-MM-dd",(Long.valueOf(list.get(position).getCreated_at())) * 1000L);
        mViewHolder.payforMaketime.setText(maketiem);
        mViewHolder.studentName.setText(list.get(position).getStudent_name());
        mViewHolder.payforAccount.setText(list.get(position).getPhone());
        mViewHolder.cardContent.setText(list.get(position).getSn());
        // The content text is cleared on every bind so that a reused row never keeps old text.
        mViewHolder.payforContent.setText("");
        mViewHolder.payforStatus.setText(list.get(position).getStatus_name());
        // Status 0 gets a grey card, 1 a green card and 3 a red card, and the pay button is shown
        // only for 3. Any other status leaves the background and button as the reused row last had
        // them.
        if (list.get(position).getStatus() == 0){//已关闭
            mViewHolder.layoutPayforCard.setBackground(new ColorDrawable(Color.rgb(0x99,0x99,0x99)));
            mViewHolder.mPayfor.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==1){//已缴
            mViewHolder.layoutPayforCard.setBackground(new ColorDrawable(Color.rgb(0x73,0xce,0xa7)));
            mViewHolder.mPayfor.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 3){//待缴
            mViewHolder.layoutPayforCard.setBackground(new ColorDrawable(Color.rgb(0xe7,0x5e,0x58)));
            mViewHolder.mPayfor.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 管理好控件，提高效率
     */
    class ViewHolder {
        private RelativeLayout layoutPayforCard;//背景
        private TextView cardContent;//订单号
        private TextView payforStatus;//状态  0-关闭,1-已缴，3-待缴
        private TextView payforMaketime;//生成时间
        private TextView studentName;//学生姓名
        private TextView payforAccount;//学生账户(这个用手机号)
        private TextView payforContent;//缴费内容(暂无)
        private TextView payforMoneyLeft;//金钱左
        private TextView payforMoneyRight;//金钱右
        private TextView mPayfor;//去缴费
    }
}
