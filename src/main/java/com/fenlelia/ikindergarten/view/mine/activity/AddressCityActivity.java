/*
 * Middle step of the address chain. It takes the province that AddressProvinceActivity passed
 * under "provinceBean" and lists that province's cities. A row click opens AddressAreaActivity
 * with the tapped city under "cityBean". The screen reuses the province list layout, which is why
 * the list field keeps the province name.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.view.mine.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 市/区 的展示
 */
public class AddressCityActivity extends CommonActivity {


    private Intent intent;
    private CityAdapter cityAdapter;
    private List<AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean> dataList = new ArrayList<>();
    ListView lvProvince;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        AreaInfoBean.DataBean.RegionDetailBean provinceBean = (AreaInfoBean.DataBean.RegionDetailBean) getIntent().getSerializableExtra("provinceBean");
        // The adapter shares dataList, so it shows whatever is added to that list before
        // notifyDataSetChanged.
        cityAdapter = new CityAdapter(activity, dataList);
        lvProvince.setAdapter(cityAdapter);
        dataList.addAll(provinceBean.getCity_detail());
        cityAdapter.notifyDataSetChanged();
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, because the adapter is built on that same
                // list.
                AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean cityBean = dataList.get(position);
                Intent intent = new Intent(activity, AddressAreaActivity.class);
                // This key must match the one AddressAreaActivity reads.
                intent.putExtra("cityBean", cityBean);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_province;
    }
}
