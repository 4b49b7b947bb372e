/*
 * Lists the areas of one city, the last step of the province, city and area chain. The city
 * arrives from AddressCityActivity as a serializable extra, and its area list is copied into the
 * adapter's backing list. Rows have no click handler.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.widget.ListView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.view.mine.adapter.AreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域的展示
 */
public class AddressAreaActivity extends CommonActivity {


    private Intent intent;
    private AreaAdapter areaAdapter;
    private List<AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean.AreaDetailBean> dataList = new ArrayList<>();
    ListView lvProvince;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean cityBean = (AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean) getIntent().getSerializableExtra("cityBean");
        // The adapter is given dataList itself, so adding to that list and then calling
        // notifyDataSetChanged is how rows appear.
        areaAdapter = new AreaAdapter(activity, dataList);
        lvProvince.setAdapter(areaAdapter);
        dataList.addAll(cityBean.getArea_detail());
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_province;
    }
}
