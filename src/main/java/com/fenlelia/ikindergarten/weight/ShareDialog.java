/*
 * Full-width share sheet with three actions: save to album, share to WeChat friends and share to
 * WeChat moments. Each action is forwarded to the OnViewClicked callback the caller sets, and the
 * dialog then closes. Any touch on the container dismisses it. The layout and listeners are set up
 * in the constructors, so the views exist as soon as an instance does.
 */
package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;

//分享弹窗
public class ShareDialog extends Dialog {

    private RelativeLayout rl_container;
    private TextView tv_save_album;
    private TextView tv_wechat_friends;
    private TextView tv_wechat_circle;
    private OnViewClicked onViewClicked;

    public void setOnViewClicked(OnViewClicked onViewClicked) {
        this.onViewClicked = onViewClicked;
    }

    public ShareDialog(Context context) {
        super(context);
        initLayout();
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.dialog_share1);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams param = getWindow().getAttributes();
            // The window spans the full display width.
            param.width = mDisplay.getWidth();
            getWindow().setAttributes(param);
        }
        rl_container = findViewById(R.id.rl_container);
        rl_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on the first touch event of any kind, including a down event, and
                // returning true consumes it.
                dismiss();
                return true;
            }
        });
        tv_save_album = findViewById(R.id.tv_save_album);
        tv_save_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing and the dialog stays open; the callback
                // runs before dismiss.
                if (onViewClicked != null) {
                    onViewClicked.saveToAlbum();
                    ShareDialog.this.dismiss();
                }
            }
        });
        tv_wechat_friends = findViewById(R.id.tv_wechat_friends);
        tv_wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClicked != null) {
                    onViewClicked.shareToWechat();
                    ShareDialog.this.dismiss();
                }
            }
        });
        tv_wechat_circle = findViewById(R.id.tv_wechat_circle);
        tv_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClicked != null) {
                    onViewClicked.shareToCircle();
                    ShareDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Implemented by the caller to carry out the three share actions.
     */
    public interface OnViewClicked {
        void saveToAlbum();

        void shareToWechat();

        void shareToCircle();
    }
}
