/*
 * Feeds an expandable list where each group is one class and its children are the users in that
 * class's user list. Group rows show the class name with its user count, plus an arrow that points
 * down when expanded and right when collapsed. Child rows show the user's avatar and name. A tap
 * on a child's row container is forwarded to an optional ItemBtnClickListener with the group and
 * child positions. The adapter keeps the list reference it was given, so later changes to that
 * list appear after a notify call.
 */
package com.fenlelia.ikindergarten.view.newmessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookItemBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.weight.CustomRoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ParentAddressBookAdapter extends BaseExpandableListAdapter {
    private List<AddressBookItemBean> groupClassList;

    private Context mContext;
    GroupViewHolder groupViewHolder;
    ChildViewHolder childViewHolder;

    public ParentAddressBookAdapter(Context context, List<AddressBookItemBean> groupClassList) {
        this.mContext = context;
        this.groupClassList = groupClassList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupClassList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each class's child count is the size of its user list, so a class with no users expands
        // to nothing.
        return groupClassList.get(groupPosition).getUser_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupClassList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupClassList.get(groupPosition).getUser_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView
            , ViewGroup parent) {
        // Rows are recycled: a new row is inflated only when there is none to reuse, and its
        // looked-up views are stored in the tag so reuse skips findViewById.
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_book_list_group, parent, false);
            groupViewHolder=new GroupViewHolder();
            groupViewHolder.tvGroupName = convertView.findViewById(R.id.tv_group_name);
            groupViewHolder.ivArrow =  convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder=(GroupViewHolder) convertView.getTag();
        }

        // A class holding 12 users shows its name followed by " (12)".
        groupViewHolder.tvGroupName.setText(groupClassList.get(groupPosition).getClass_name() + " ("
                + groupClassList.get(groupPosition).getUser_list().size() + ")");
        if (isExpanded) {
            groupViewHolder.ivArrow.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            groupViewHolder.ivArrow.setImageResource(R.mipmap.icon_arrow_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild
            , View
            convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_book_list_child, parent, false);
            childViewHolder=new ChildViewHolder();
            childViewHolder.tvChildName = convertView.findViewById(R.id.tv_child_name);
            childViewHolder.ivPhoneCall = convertView.findViewById(R.id.iv_phone_call);
            childViewHolder.itemChildClick = convertView.findViewById(R.id.item_child_click);
            childViewHolder.ivHead = convertView.findViewById(R.id.iv_head);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder=(ChildViewHolder) convertView.getTag();
        }

        // Loads the user's image URL into the round head view, showing default_head while loading
        // and when the load fails.
        Glide.with(Global.getInstance())
                .load(groupClassList.get(groupPosition).getUser_list().get(childPosition)
                        .getImg_url())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(childViewHolder.ivHead);
        childViewHolder.tvChildName.setText(
                groupClassList.get(groupPosition).getUser_list().get(childPosition).getName());
        // The listener is set on every bind, so a recycled row always reports the positions of the
        // data it now shows. The null check runs at click time, so setOnItemBtnClick may be called
        // after rows are bound.
        childViewHolder.itemChildClick.setOnClickListener(v -> {
            if (itemBtnClickListener != null) {
                itemBtnClickListener.onItemBtnClick(v, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on a child reach the caller only through the
        // row-container listener above.
        return false;
    }

    static class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivArrow;

    }

    static class ChildViewHolder {
        RelativeLayout itemChildClick;
        TextView tvChildName;
        ImageView ivPhoneCall;
        CustomRoundImageView ivHead;
    }

    private ItemBtnClickListener itemBtnClickListener;

    public void setOnItemBtnClick(ItemBtnClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    public interface ItemBtnClickListener {
        void onItemBtnClick(View v, int groupPosition, int childPosition);
    }
}
