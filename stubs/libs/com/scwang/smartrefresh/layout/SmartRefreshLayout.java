package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshLayout 1.x: a layout around one content view (its child in XML). When
 * the content can scroll no further, pulling it down past the header's height starts a refresh
 * (OnRefreshListener), pulling it up past the footer's height starts a load-more
 * (OnLoadMoreListener); autoRefresh starts a refresh without a pull. The refresh or load runs
 * until the app calls finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    /** Null until set: load-more is then on exactly when a load-more listener is set. */
    private Boolean enableLoadMore;
    private boolean pureScrollMode;
    private boolean headerTranslationContent = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    /** Offset of the content: positive while pulled down, negative while pulled up. */
    private int spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Every layout here starts with a 60 dp MaterialHeader and this text footer, whereas the
        // library builds its default header and footer through its own creators.
        setRefreshHeader(new MaterialHeader(context), LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
        setRefreshFooter(new ClassicFooter(context));
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), new MarginLayoutParams(width, height));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        View view = footer.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? generateLayoutParams(lp)
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60)));
        showFooterState();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslationContent = enabled;
        moveSpinner(spinner);
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only the view's flag is set, and this stub takes no nested scroll as a pull, unlike the
        // library, which handles nested scrolling as a parent.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Posted, so that a listener set right after this call (as the app does) is the one called.
     * Before the layout is attached the refresh waits until it is.
     */
    @Override
    public void autoRefresh() {
        // Nothing is returned, unlike the library's autoRefresh, which returns whether a refresh
        // was started.
        post(new Runnable() {
            @Override
            public void run() {
                if (canRefresh()) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The refresh closes at once, while the library first calls the header's onFinish and
        // waits for the delay it returns before closing.
        if (refreshing) {
            refreshing = false;
            animateSpinner(0);
        }
        return this;
    }

    /** The Material header shows no success or failure mark, so both end the same way. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Loading closes at once, while the library first calls the footer's onFinish and waits
        // for the delay it returns.
        if (loading) {
            loading = false;
            showFooterState();
            animateSpinner(0);
        }
        return this;
    }

    /** The footer shows no success or failure mark, so both end the same way. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showFooterState();
        return this;
    }

    // ---- state ----

    private boolean loadMoreEnabled() {
        return enableLoadMore != null ? enableLoadMore : loadMoreListener != null;
    }

    private boolean canRefresh() {
        return enableRefresh && !pureScrollMode && refreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return loadMoreEnabled() && !pureScrollMode && !(footer instanceof FalsifyFooter)
                && loadMoreListener != null && !noMoreData && !refreshing && !loading;
    }

    private void startRefresh() {
        refreshing = true;
        animateSpinner(headerHeight());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        showFooterState();
        animateSpinner(-footerHeight());
        loadMoreListener.onLoadMore(this);
    }

    private void showFooterState() {
        if (footer instanceof ClassicFooter) {
            ((ClassicFooter) footer).setText(loading ? "正在加载..." : noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
    }

    private int headerHeight() {
        return header.getView().getLayoutParams().height;
    }

    private int footerHeight() {
        return footer.getView().getLayoutParams().height;
    }

    private void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        header.getView().setTranslationY(Math.max(offset, 0));
        footer.getView().setTranslationY(Math.min(offset, 0));
        View content = contentView();
        if (content != null) {
            content.setTranslationY(offset > 0 && !headerTranslationContent ? 0 : offset);
        }
        header.onMoving(Math.max(offset, 0) / (float) Math.max(headerHeight(), 1), refreshing);
    }

    // ---- children ----

    /** The content: the first child that is neither the header nor the footer. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = contentView();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        measureEdge(header.getView());
        measureEdge(footer.getView());
    }

    private void measureEdge(View view) {
        LayoutParams lp = view.getLayoutParams();
        int width = lp.width >= 0 ? lp.width : getMeasuredWidth();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        View content = contentView();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        headerView.layout(0, top - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), top);
        View footerView = footer.getView();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        footerView.layout(0, bottom, footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfPulled(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: follow it here
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev);
                }
                if (dragging) {
                    int offset = (int) ((ev.getY() - dragStartY) * DRAG_RATE);
                    moveSpinner(draggingDown ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** A vertical move past the touch slop, towards an edge the content cannot scroll past. */
    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return;
        }
        View content = contentView();
        if (content == null) {
            return;
        }
        boolean down = dy > 0;
        boolean allowed = down ? enableRefresh || pureScrollMode
                : loadMoreEnabled() || pureScrollMode || footer instanceof FalsifyFooter;
        float x = ev.getX() - content.getLeft();
        float y = ev.getY() - content.getTop() - content.getTranslationY();
        if (allowed && !canScroll(content, down ? -1 : 1, x, y)) {
            if (animator != null) {
                animator.cancel();
            }
            dragging = true;
            draggingDown = down;
            dragStartY = ev.getY() - spinner / DRAG_RATE;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether the view, or a view inside it under the touch point, can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (spinner > 0 && spinner >= headerHeight() && canRefresh()) {
            startRefresh();
        } else if (spinner < 0 && -spinner >= footerHeight() && canLoadMore()) {
            startLoadMore();
        } else {
            animateSpinner(0);
        }
    }

    /** The footer shown unless the app sets another: a line of text with the load state. */
    private static class ClassicFooter extends TextView implements RefreshFooter {

        ClassicFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(14);
            setTextColor(0xFF666666);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
