/*
 * Arranges its children in rows from left to right. A new row starts when the next child's width
 * plus its left and right margins would pass the right padding edge. onMeasure runs this wrapping
 * pass to size the group, and onLayout repeats it to place each child, so the two must keep the
 * same wrapping rule. Children need MarginLayoutParams. setData rebuilds the children from a list
 * of SubResumeModel, one title item each, and reports taps through the nested OnClickListener.
 */
package com.dalterel.resumemaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.model.ResumeModel.SubResumeModel;

import java.util.List;

public class FlowViewGroup extends ViewGroup {

    private static final String TAG = "FlowViewGroup";

    private OnClickListener listener;

    private List<SubResumeModel> titles;

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflating an item with this group as root goes through here, so each child that setData
        // adds gets the MarginLayoutParams that onMeasure and onLayout cast to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // This is the absolute x of the right padding edge, not the available width, because
        // currentLeft is also absolute and starts at the left padding.
        int lineWidth = this.getWidth() - this.getPaddingRight();
        int startLeft = this.getPaddingLeft();
        int startTop = this.getPaddingTop();
        int currentLeft = startLeft;
        int currentTop = startTop;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            if (View.GONE != childView.getVisibility()) {
                int width = childView.getMeasuredWidth();
                int height = childView.getMeasuredHeight();

                MarginLayoutParams params =
                        (MarginLayoutParams) childView.getLayoutParams();
                int plusWidth = width + params.leftMargin + params.rightMargin;
                int plusHeight = height + params.topMargin + params.bottomMargin;

                // Example: width 300 with padding 10 gives lineWidth 290. Three children 120 wide
                // land at x 10 and 130, then the third would end at 370, so it wraps to the left
                // padding one row-height lower.
                if (currentLeft + plusWidth > lineWidth) {
                    currentLeft = startLeft;
                    currentTop = currentTop + lineHeight;
                    lineHeight = plusHeight;

                    childView.layout(
                            startLeft + params.leftMargin,
                            currentTop + params.topMargin,
                            width + startLeft + params.leftMargin,
                            height + currentTop + params.topMargin
                    );

                    currentLeft += plusWidth;
                } else {
                    lineHeight = Math.max(lineHeight, plusHeight);

                    childView.layout(
                            currentLeft + params.leftMargin,
                            currentTop + params.topMargin,
                            width + currentLeft + params.leftMargin,
                            height + currentTop + params.topMargin
                    );

                    currentLeft += plusWidth;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //首先获取测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //最终宽高
        int finalWidth = 0;
        int finalHeight = 0;

        //子View数量
        int cCount = getChildCount();
        //自控件即当前行的宽高
        int childLineWidth = 0;
        int childLineHeight = 0;
        //临时的控件宽高用于对于宽高做出最佳决定
        int tmpWidth;
        int tmpHeight;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);

            if (View.GONE == childView.getVisibility()) {
                continue;
            }

            // measureChild hands each child the group's specs less padding, and the margins are
            // added on top only for the wrapping test.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params =
                    (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // This is the same wrap test as in onLayout, counted from zero inside the padding.
            // With 280 available and children 120 wide and 40, 50 and 30 tall, the rows are 240 by
            // 50 and 120 by 30, so the content is 240 by 80.
            if (childLineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                //另起一行
                finalWidth = Math.max(finalWidth, childLineWidth);
                finalHeight += childLineHeight;

                tmpWidth = childWidth;
                tmpHeight = childHeight;
            } else {
                //不起一行
                tmpWidth = childLineWidth + childWidth;
                tmpHeight = Math.max(childLineHeight, childHeight);
            }
            childLineWidth = tmpWidth;
            childLineHeight = tmpHeight;
        }
        //最后一行
        finalWidth = Math.max(finalWidth, childLineWidth);
        finalHeight += childLineHeight;

        //设置最终宽高
        finalWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : finalWidth + getPaddingLeft() + getPaddingRight();
        finalHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : finalHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(finalWidth, finalHeight);
    }

    public void setData(List<SubResumeModel> titles) {
        this.titles = titles;
        // Old children are dropped first, so each call replaces the items instead of appending to
        // them.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_resume_title, this, false);
            AppCompatTextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(String.format(getContext().getString(R.string.resume_title), titles.get(i).name));
            int finalI = i;
            // The listener is checked and the list is read by index at tap time, so a listener set
            // after setData still receives taps.
            view.setOnClickListener(v -> {
                if (null != listener)
                    listener.click(titles.get(finalI));
            });

            addView(view);
        }
    }

    public List<SubResumeModel> getData() {
        return titles;
    }

    /**
     * The parameter is the nested OnClickListener type, so this overloads View.setOnClickListener
     * and does not override it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inside this class the name hides View.OnClickListener; click receives the SubResumeModel of
     * the tapped item.
     */
    public interface OnClickListener {
        void click(SubResumeModel model);
    }

}
