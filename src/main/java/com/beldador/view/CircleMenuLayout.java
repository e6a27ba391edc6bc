/*
 * Children are built in setMenuItemIconsAndTexts. onMeasure then makes the view a square of the
 * smaller offered side, and onLayout places the centre view in the middle and the others on a
 * circle. mCenterView ties these steps together by telling measure and layout which child is the
 * centre. Clicks reach one listener: itemCenterClick for the centre, and itemClick with the item's
 * index for the others.
 */
package com.beldador.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldador.R;

/**
 * A square menu: one centre item in the middle and the menu items spread evenly round a circle.
 */
public class CircleMenuLayout extends ViewGroup {
    /**
     * Sizes as fractions of the diameter.
     */
    private static final float ITEM_SIZE = 1 / 4f;
    /**
     * With a 600 px diameter, the centre is 200 px and each item 150 px.
     */
    private static final float CENTER_SIZE = 1 / 3f;

    /**
     * Set by setMenuItemIconsAndTexts. While it is null, measure and layout treat every child as a
     * ring item.
     */
    private View mCenterView;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public CircleMenuLayout(Context context) {
        this(context, null);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Replaces the menu with a centre item and one item per icon, labelled by the text of the
     * same index.
     */
    public void setMenuItemIconsAndTexts(int[] resIds, String[] texts) {
        // Clearing first makes a repeated call replace the menu rather than add to it. The centre
        // is added before the items, so an item's child index is its position plus one.
        removeAllViews();
        Context context = getContext();

        // The centre opens the "my" page: its word sits on the placeholder art.
        TextView center = new TextView(context);
        center.setBackgroundResource(R.mipmap.licai);
        center.setText(R.string.title_my);
        center.setTextColor(getResources().getColor(R.color.text_dark));
        center.setGravity(Gravity.CENTER);
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.itemCenterClick(v);
                }
            }
        });
        mCenterView = center;
        addView(center);

        // texts needs at least resIds.length entries, or texts[i] throws; extra texts are ignored.
        for (int i = 0; i < resIds.length; i++) {
            // A final copy of the index, so the click listener below can capture this round's
            // value.
            final int pos = i;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            icon.setImageResource(resIds[i]);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Zero height with weight 1 gives the icon all the height left once the label has
            // taken its own.
            item.addView(icon, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

            TextView label = new TextView(context);
            label.setText(texts[i]);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            item.addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.itemClick(v, pos);
                    }
                }
            });
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller offered size without looking at the spec modes. For example, 720 by
        // 1000 gives a 720 px square.
        int diameter = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(diameter, diameter);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is forced to an exact square. With 720 px, the centre gets 240 px and
            // each item 180 px, since the casts truncate.
            int size = (int) (diameter * (child == mCenterView ? CENTER_SIZE : ITEM_SIZE));
            int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            child.measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int diameter = getMeasuredWidth();
        float middle = diameter / 2f;
        // Counts ring items only. If there are none, the branch below is never entered, so the
        // division by itemCount is never reached.
        int itemCount = mCenterView == null ? getChildCount() : getChildCount() - 1;
        // Matches the size the items were measured at. With a diameter of 720, items are 180 px
        // and the radius is 360 - 90 = 270, so an item's outer edge just touches the square's
        // edge.
        int itemSize = (int) (diameter * ITEM_SIZE);
        // Items sit on a circle that keeps them inside the square.
        float radius = middle - itemSize / 2f;

        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float cx = middle;
            float cy = middle;
            if (child != mCenterView) {
                // The first item is at the top, the others follow clockwise.
                double angle = Math.toRadians(360f / itemCount * index - 90);
                // Worked case with 4 items and a 720 px diameter. Index 1 gets 90 - 90 = 0
                // degrees, so cx = 360 + 270 = 630 and cy = 360, putting it at the right. Because
                // y grows downward, index 2 at 90 degrees lands at the bottom.
                cx = (float) (middle + radius * Math.cos(angle));
                cy = (float) (middle + radius * Math.sin(angle));
                index++;
            }
            // Centres the child on (cx, cy). An item 180 px wide at cx 630 gets left = 540.
            int left = Math.round(cx - w / 2f);
            int top = Math.round(cy - h / 2f);
            child.layout(left, top, left + w, top + h);
        }
    }
}
