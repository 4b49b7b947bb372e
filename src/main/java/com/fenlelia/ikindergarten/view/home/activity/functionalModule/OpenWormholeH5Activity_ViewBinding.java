/*
 * Binds OpenWormholeH5Activity's six view fields from its layout. Taps on the title back area and
 * on the right-hand title text go to onViewClicked, each through a debouncing listener. Every
 * lookup is required, so a missing id or a view of another type fails at bind time. unbind clears
 * the fields, detaches both listeners and throws if it is called again.
 */
package com.fenlelia.ikindergarten.view.home.activity.functionalModule;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class OpenWormholeH5Activity_ViewBinding<T extends OpenWormholeH5Activity> implements Unbinder {
  protected T target;

  /**
   * The title back area, held only so that unbind can remove its listener.
   */
  private View view2131297173;

  /**
   * The right-hand title text, held for the same reason.
   */
  private View view2131297258;

  public OpenWormholeH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Bound as WebView, so the view at this id must be a WebView or a subclass of it.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", WebView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'ivError'", ImageView.class);
    target.layoutLoadError = Utils.findRequiredViewAsType(source, R.id.load_error_layout, "field 'layoutLoadError'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_click_back, "field 'title_click_back' and method 'onViewClicked'");
    target.title_click_back = Utils.castView(view, R.id.title_click_back, "field 'title_click_back'", RelativeLayout.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view2131297258 = view;
    // Debouncing drops a tap that follows another too closely, so one quick double press does not
    // open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWebView = null;
    target.ivError = null;
    target.layoutLoadError = null;
    target.title_click_back = null;
    target.title_text = null;
    target.tv_custom = null;

    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;

    this.target = null;
  }
}
