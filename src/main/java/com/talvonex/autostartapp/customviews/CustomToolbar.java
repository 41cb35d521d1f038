/*
 * Toolbar view built from the header_layout resource, with five image slots and five
 * CustomTextView slots: left, second left, center, right and second right. Every constructor
 * inflates the layout and caches the child views in fields. Callers then fill the slots through
 * setImageResources, setTexts and setOnClickListeners, passing null for any slot they want left
 * alone. The fill methods only ever switch a slot to VISIBLE and never back, so hiding a slot goes
 * through its getter. The setters replace only the cached reference and do not add or remove
 * views, so later fill calls act on the replacement.
 */
package com.talvonex.autostartapp.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvonex.autostartapp.R;

public class CustomToolbar extends RelativeLayout {
    /**
     * Package-private fields, filled only by initViews.
     */
    ImageView imageViewLeft, imageViewLeft1, imageViewCenter;
    ImageView imageViewRight, imageViewRight1;

    CustomTextView textViewLeft, textViewLeft1, textViewCenter;
    CustomTextView textViewRight, textViewRight1;

    public CustomToolbar(Context context) {
        super(context);
        initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Callers must run on API 21 or later, where RelativeLayout gained this four-argument
     * constructor. The NewApi lint check is silenced here.
     */
    @SuppressLint("NewApi")
    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // When the service yields no inflater, nothing is added and every slot field stays null.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // attachToRoot is false, so the inflated root itself is returned. addView below then
            // attaches it after the lookups, making the whole layout a single child of this
            // toolbar.
            View view = inflater.inflate(R.layout.header_layout, this, false);
            imageViewLeft = view.findViewById(R.id.imageViewLeft);
            imageViewLeft1 = view.findViewById(R.id.imageViewLeft1);
            imageViewCenter = view.findViewById(R.id.imageViewCenter);

            textViewLeft = view.findViewById(R.id.textViewLeft);
            textViewLeft1 = view.findViewById(R.id.textViewLeft1);
            textViewCenter = view.findViewById(R.id.textViewCenter);

            imageViewRight = view.findViewById(R.id.imageViewRight);
            imageViewRight1 = view.findViewById(R.id.imageViewRight1);

            textViewRight = view.findViewById(R.id.textViewRight);
            textViewRight1 = view.findViewById(R.id.textViewRight1);
            addView(view);
        }
    }

    /**
     * Arguments go left, left1, right, right1, center, with center last, unlike the field order. A
     * null argument leaves any listener already on that slot in place, so this method cannot clear
     * a listener.
     */
    public void setOnClickListeners(OnClickListener imageViewLeftListener,
                                    OnClickListener imageViewLeftListener1,
                                    OnClickListener imageViewRightListener,
                                    OnClickListener imageViewRightListener1,
                                    OnClickListener imageViewCenterListener) {
        if (imageViewLeftListener != null) {
            imageViewLeft.setOnClickListener(imageViewLeftListener);
        }
        if (imageViewLeftListener1 != null) {
            imageViewLeft1.setOnClickListener(imageViewLeftListener1);
        }
        if (imageViewRightListener != null) {
            imageViewRight.setOnClickListener(imageViewRightListener);
        }
        if (imageViewRightListener1 != null) {
            imageViewRight1.setOnClickListener(imageViewRightListener1);
        }
        if (imageViewCenterListener != null) {
            imageViewCenter.setOnClickListener(imageViewCenterListener);
        }
    }

    /**
     * Integer rather than int so that null can mean "skip this slot". A non-null id makes the slot
     * visible and sets its drawable. For example, setImageResources(id, null, null, null, null)
     * shows only the left image and leaves the other four as the layout defined them.
     */
    public void setImageResources(Integer imageViewLeftResId,
                                  Integer imageViewLeft1ResId,
                                  Integer imageViewRightResId,
                                  Integer imageViewRight1ResId,
                                  Integer imageViewCenterResId) {
        if (imageViewLeftResId != null) {
            imageViewLeft.setVisibility(View.VISIBLE);
            imageViewLeft.setImageResource(imageViewLeftResId);
        }
        if (imageViewLeft1ResId != null) {
            imageViewLeft1.setVisibility(View.VISIBLE);
            imageViewLeft1.setImageResource(imageViewLeft1ResId);
        }
        if (imageViewRightResId != null) {
            imageViewRight.setVisibility(View.VISIBLE);
            imageViewRight.setImageResource(imageViewRightResId);
        }
        if (imageViewRight1ResId != null) {
            imageViewRight1.setVisibility(View.VISIBLE);
            imageViewRight1.setImageResource(imageViewRight1ResId);
        }
        if (imageViewCenterResId != null) {
            imageViewCenter.setVisibility(View.VISIBLE);
            imageViewCenter.setImageResource(imageViewCenterResId);
        }
    }

    /**
     * Text counterpart of setImageResources, with the same argument order and the same null rule.
     * An empty string is not null, so it still makes its slot visible, showing blank text.
     */
    public void setTexts(String textViewLeftText,
                         String textViewLeft1Text,
                         String textViewRightText,
                         String textViewRight1Text,
                         String textViewCenterText) {

        if (textViewLeftText != null) {
            textViewLeft.setVisibility(View.VISIBLE);
            textViewLeft.setText(textViewLeftText);
        }
        if (textViewLeft1Text != null) {
            textViewLeft1.setVisibility(View.VISIBLE);
            textViewLeft1.setText(textViewLeft1Text);
        }
        if (textViewRightText != null) {
            textViewRight.setVisibility(View.VISIBLE);
            textViewRight.setText(textViewRightText);
        }
        if (textViewRight1Text != null) {
            textViewRight1.setVisibility(View.VISIBLE);
            textViewRight1.setText(textViewRight1Text);
        }
        if (textViewCenterText != null) {
            textViewCenter.setVisibility(View.VISIBLE);
            textViewCenter.setText(textViewCenterText);
        }
    }

    /**
     * Returns the cached reference, or null if inflation was skipped. Callers can use it to hide a
     * slot, since the fill methods only set VISIBLE.
     */
    public ImageView getImageViewCenter() {
        return imageViewCenter;
    }

    public ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    public ImageView getImageViewLeft1() {
        return imageViewLeft1;
    }

    public ImageView getImageViewRight() {
        return imageViewRight;
    }

    public ImageView getImageViewRight1() {
        return imageViewRight1;
    }

    public CustomTextView getTextViewCenter() {
        return textViewCenter;
    }

    public CustomTextView getTextViewLeft() {
        return textViewLeft;
    }

    public CustomTextView getTextViewLeft1() {
        return textViewLeft1;
    }

    public CustomTextView getTextViewRight() {
        return textViewRight;
    }

    public CustomTextView getTextViewRight1() {
        return textViewRight1;
    }

    /**
     * Replaces only the cached reference. The passed view is not added to this layout, and the
     * inflated one stays on screen, but later fill calls and listeners target the new view.
     */
    public void setImageViewCenter(ImageView imageViewCenter) {
        this.imageViewCenter = imageViewCenter;
    }

    public void setImageViewLeft(ImageView imageViewLeft) {
        this.imageViewLeft = imageViewLeft;
    }

    public void setImageViewLeft1(ImageView imageViewLeft1) {
        this.imageViewLeft1 = imageViewLeft1;
    }

    public void setImageViewRight(ImageView imageViewRight) {
        this.imageViewRight = imageViewRight;
    }

    public void setImageViewRight1(ImageView imageViewRight1) {
        this.imageViewRight1 = imageViewRight1;
    }

    public void setTextViewCenter(CustomTextView textViewCenter) {
        this.textViewCenter = textViewCenter;
    }

    public void setTextViewLeft(CustomTextView textViewLeft) {
        this.textViewLeft = textViewLeft;
    }

    public void setTextViewLeft1(CustomTextView textViewLeft1) {
        this.textViewLeft1 = textViewLeft1;
    }

    public void setTextViewRight(CustomTextView textViewRight) {
        this.textViewRight = textViewRight;
    }

    public void setTextViewRight1(CustomTextView textViewRight1) {
        this.textViewRight1 = textViewRight1;
    }
}
