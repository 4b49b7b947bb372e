/*
 * Previews a local file in a vertical scrolling list. A PDF is rasterised page by page into
 * bitmaps as wide as the screen, a JPG, JPEG, PNG or GIF is decoded into one bitmap, and any other
 * file gets a text notice. show() only hands this view to the OnGetFilePathListener, which calls
 * displayFile once it has the file. Every bitmap added is kept in bitmaps for onStopDisplay to
 * recycle, and displayFile calls that first, so each file replaces the previous one.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a downloaded document in the screen: the pages of a PDF one under another, or a picture.
 * Other kinds of file get a notice that they can't be previewed. show() asks the
 * OnGetFilePathListener for the file, which then calls displayFile.
 * (The X5 SDK's file reader, TbsReaderView, fetches its reader plugin from the network at run
 * time, so PDFs are drawn with the platform's PdfRenderer.)
 */
public class X5FileWebView extends FrameLayout {

    private final LinearLayout pages;
    /**
     * Holds every bitmap currently shown. onStopDisplay is the only place they are recycled.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private OnGetFilePathListener onGetFilePathListener;

    public X5FileWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.parseColor("#EEEEEE"));
        scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener onGetFilePathListener) {
        this.onGetFilePathListener = onGetFilePathListener;
    }

    /**
     * Asks the listener for the file to show.
     */
    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        onStopDisplay();
        // The extension check ignores case, so "A.PDF" counts as a PDF. The file's contents are
        // not inspected.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".pdf")) {
            showPdf(file);
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
            addPage(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            showNotice("暂不支持预览该类型的文件");
        }
    }

    private void showPdf(File file) {
        // try-with-resources closes the renderer before the descriptor it reads from, the reverse
        // of the order they were opened in.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio at full screen width. For example, a 595×842
                    // page on a 1080 px screen gives 1080*842/595 = 1528 px, with integer division
                    // truncating.
                    int height = width * page.getHeight() / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Areas the page leaves transparent would otherwise show the grey list
                    // background through them.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    addPage(bitmap);
                }
            }
        } catch (IOException | RuntimeException e) {
            // After an IO or runtime failure, any pages already rendered stay in the list and the
            // failure notice is added below them. A page reporting zero width ends up here through
            // the division above.
            LogUtils.e("X5FileWebView", "open " + file + ": " + e.getMessage());
            showNotice("文件打开失败");
        } catch (OutOfMemoryError e) {
            // After running out of memory, every page rendered so far is removed and its bitmap
            // recycled before the notice view is created.
            onStopDisplay();
            LogUtils.e("X5FileWebView", "open " + file + ": " + e.getMessage());
            showNotice("文件打开失败");
        }
    }

    private void addPage(Bitmap bitmap) {
        // decodeFile returns null for a file it can't decode, which shows the failure notice
        // instead of an empty page.
        if (bitmap == null) {
            showNotice("文件打开失败");
            return;
        }
        bitmaps.add(bitmap);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 4dp gap between pages keeps their edges apart on the grey background.
        lp.bottomMargin = (int) (4 * getResources().getDisplayMetrics().density);
        pages.addView(imageView, lp);
    }

    private void showNotice(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // The padding is 100 raw pixels, not scaled by density.
        textView.setPadding(0, 100, 0, 100);
        pages.addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears the shown pages and frees their bitmaps; call when the screen closes.
     */
    public void onStopDisplay() {
        // Views are removed before their bitmaps are recycled, so no ImageView is left drawing a
        // recycled bitmap.
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(X5FileWebView x5FileWebView);
    }
}
