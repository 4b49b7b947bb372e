/*
 * First step of the address chain: fetches the province list and opens AddressCityActivity with a
 * province when it is tapped. initPresenter creates the presenter, and initData sends the request
 * and wires up the list. getProvinceInfoView receives the reply tagged NET_SUCCESS, NET_FAIL or
 * NET_ERROR and fills the shared dataList. Each province object carries its nested cities and
 * areas, so the two later screens make no request of their own.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.mine.ProvinceInfoPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.mine.adapter.ProvinceAdapter;
import com.fenlelia.ikindergarten.view.mine.impl.IProvinceInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省份的展示
 */
public class AddressProvinceActivity extends BaseActivity<IProvinceInfoView, ProvinceInfoPresenter> implements IProvinceInfoView {


    private Intent intent;
    private ProvinceAdapter provinceAdapter;
    private ProvinceInfoPresenter provinceInfoPresenter;
    private List<AreaInfoBean.DataBean.RegionDetailBean> dataList = new ArrayList<>();
    ListView lvProvince;


    @Override
    public ProvinceInfoPresenter initPresenter() {
        // The presenter is kept in a field as well as returned, so initData can call it directly.
        provinceInfoPresenter = new ProvinceInfoPresenter(this);
        return provinceInfoPresenter;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Request parameters: the platform, plus the device code and app version name taken from
        // Global.
        HashMap map = new HashMap<>();
        map.put("system", "android");
        map.put("equipment_NO", Global.getInstance().getDeviceCode());
        map.put("version", Global.getInstance().versionName);
        LogUtils.d("【地址省页面】—参数map—>传P-<", "/system=android/equipment_NO=" + Global.getInstance().getDeviceCode() + "/version=" + Global.getInstance().versionName + ">");
        // The result comes back through getProvinceInfoView, not as a return value.
        provinceInfoPresenter.getProvinceRequest(map);

        provinceAdapter = new ProvinceAdapter(activity, dataList);
        lvProvince.setAdapter(provinceAdapter);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dataList is the adapter's own list, so position maps straight onto it.
                AreaInfoBean.DataBean.RegionDetailBean provinceBean = dataList.get(position);
                Intent intent = new Intent(activity, AddressCityActivity.class);
                intent.putExtra("provinceBean", provinceBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_province;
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
    public void getProvinceInfoView(AreaInfoBean provinceInfoBean, String eventFlag) {
        // String.valueOf turns a null flag into the text "null". That matches no case, so nothing
        // happens instead of the switch throwing.
        switch (String.valueOf(eventFlag)) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(provinceInfoBean.getMessage());
                // The regions are appended rather than replacing the list, so each successful
                // reply adds its regions.
                dataList.addAll(provinceInfoBean.getData().getRegion_detail());
                provinceAdapter.notifyDataSetChanged();
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(provinceInfoBean.getMessage());
                break;
            // The bean is not read on this path, so a null bean does no harm here.
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("数据加载失败！");
                break;
        }
    }
}
