/*
 * Shows photo URLs, passed in the launching intent under "photoUrls", as a three-column vertical
 * grid under a titled bar with a back action. All setup happens in initView, and initData does
 * nothing.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.AllPhotosAdapter;

import java.util.List;

import butterknife.BindView;

public class AllPhotosActivity extends CommonActivity {
    @BindView(R.id.rc_photos)
    RecyclerView rc_photos;

    private AllPhotosAdapter allPhotosAdapter;

    private List<String> photoUrls;

    @Override
    protected void initView() {
        setTitleText("所有图片");
        setTitleBack();
        // This is null if the intent has no "photoUrls" extra, and the list is handed straight to
        // the adapter.
        photoUrls = getIntent().getStringArrayListExtra("photoUrls");
        rc_photos.setLayoutManager(new GridLayoutManager(this,3,  GridLayoutManager.VERTICAL,false));
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rc_photos.setHasFixedSize(true);
        rc_photos.setAdapter(new AllPhotosAdapter(this,photoUrls));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_photos;
    }
}
