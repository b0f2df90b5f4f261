/*
 * Draws dividers between items of a linear RecyclerView. getItemOffsets reserves spacing pixels
 * after each item: below it when vertical, to its right when horizontal. onDraw fills that gap for
 * each visible child except the last, using the theme's listDivider drawable, a solid Paint, or
 * both. The two-argument constructor only loads the drawable; the four-argument one also sets the
 * width and creates the colored paint.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：RecylerView的分割线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * RecylerView的方向，有横向和纵向
     */
    public int orientation;
    /**
     * 一些属性
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * drawable 的分隔线
     */
    public Drawable divider;
    /**
     * paint 的画笔
     */
    public Paint dividerPaint;
    /**
     * 分隔线的宽度
     */
    public int spacing = 2;

    /**
     * 自定义属性的构造器,定义使用系统的属性来设置分隔线
     *
     * @param context        上下文
     * @param orientation RecylerView布局的摆放方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted, because getItemOffsets and
        // onDraw treat any non-vertical value as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL &&
                orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // Reads android.R.attr.listDivider from the context's theme; divider is null if the theme
        // defines none, and the draw methods then skip it.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义paint的构造器,自定义分隔线的宽度
     *
     * @param context        上下文
     * @param orientation RecylerView布局的摆放方向
     * @param spacing     分隔线的宽度
     * @param color       分隔线的颜色
     */
    public DividerItemDecoration(Context context, int orientation, int spacing, int color) {
        // Chains to the first constructor, so the theme drawable is still loaded; when both it and
        // dividerPaint exist, both are drawn into the same rectangle.
        this(context, orientation);
        this.spacing = spacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制横向 item 分割线
     *
     * @param canvas Canvas
     * @param parent RecyclerView
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Stops at childCount - 1, so nothing is drawn after the last visible child; with zero or
        // one child the loop does not run.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its right margin: right edge 300,
            // margin 8 and spacing 2 give x 308 to 310, spanning the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制竖向 item 分割线
     *
     * @param canvas Canvas
     * @param parent RecyclerView
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same layout on the other axis: bottom 500, margin 0 and spacing 2 give y 500 to 502
            // across the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Applied to every item, including the last, so the list ends with an empty gap of
            // spacing pixels that is never painted.
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
