// Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the picker screen. It lists
// the device's images and/or videos from MediaStore, newest first, in a grid drawn through the
// caller's ImageLoader; a tap chooses or drops an item (numbered in order, at most the remaining
// count); 确定 returns the chosen paths in the extra "selectItems".
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int COLUMNS = 4;

    private static class Media {
        final String path;
        final boolean video;
        final long added;

        Media(String path, boolean video, long added) {
            this.path = path;
            this.video = video;
            this.added = added;
        }
    }

    private final List<Media> media = new ArrayList<>();
    private final List<Media> chosen = new ArrayList<>();
    private ImagePicker picker;
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker = ImagePicker.getInstance();
        if (picker.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (picker.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        Collections.sort(media, (a, b) -> Long.compare(b.added, a.added));
        if (picker.getImagePaths() != null) {
            for (Media m : media) {
                if (picker.getImagePaths().contains(m.path)) {
                    chosen.add(m);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF333333);
        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = barText(picker.getTitle());
        title.setGravity(Gravity.CENTER);
        confirm = barText("");
        confirm.setOnClickListener(v -> returnChosen());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText(picker.isShowImage() ? "没有找到图片" : "没有找到视频");
        body.addView(grid);
        body.addView(empty);
        grid.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cell(media.get(position), size);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(media.get(position)));
        showCount();
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void query(Uri uri, boolean video) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                if (!video && picker.isFilterGif() && "image/gif".equals(cursor.getString(1))) {
                    continue;
                }
                media.add(new Media(cursor.getString(0), video, cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
    }

    private View cell(Media item, int size) {
        FrameLayout cell = new FrameLayout(this);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setPadding(2, 2, 2, 2);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        picker.getImageLoader().loadImage(image, item.path);
        if (item.video) {
            cell.addView(badge("视频", 0x99000000), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        int index = chosen.indexOf(item);
        if (index >= 0) {
            cell.addView(badge(String.valueOf(index + 1), 0xFF2EAF5E), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    private TextView badge(String text, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(color);
        tv.setPadding(8, 2, 8, 2);
        return tv;
    }

    private void toggle(Media item) {
        if (chosen.remove(item)) {
            showCount();
            return;
        }
        if (chosen.size() >= picker.getRemainingCount()) {
            Toast.makeText(this, "最多只能选择" + picker.getRemainingCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (picker.isSingleType() && !chosen.isEmpty() && chosen.get(0).video != item.video) {
            Toast.makeText(this, "图片和视频不能同时选择", Toast.LENGTH_SHORT).show();
            return;
        }
        chosen.add(item);
        showCount();
    }

    private void showCount() {
        confirm.setText("确定(" + chosen.size() + "/" + picker.getRemainingCount() + ")");
        adapter.notifyDataSetChanged();
    }

    private void returnChosen() {
        ArrayList<String> paths = new ArrayList<>();
        for (Media m : chosen) {
            paths.add(m.path);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        finish();
    }
}
