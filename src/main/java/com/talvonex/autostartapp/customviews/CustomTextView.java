/*
 * Text view that fetches its typeface from the Google Play services downloadable-fonts provider.
 * The family defaults to Donegal One and can be replaced by the fontName attribute. Any
 * constructor that receives attributes calls readAttributes before loadFont, so the query is built
 * with the final name. The lookup runs on a private HandlerThread, and a successful result is
 * applied with setTypeface.
 */
package com.talvonex.autostartapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.talvonex.autostartapp.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * Default family, placed after "name=" in the provider query, for example "name=Donegal One".
     */
    private String fontName = "Donegal One";

    /**
     * Without attributes the default family is always requested.
     */
    public CustomTextView(Context context) {
        super(context);
        loadFont();
    }

    /**
     * Attributes are read first so a fontName from XML is in place before loadFont builds its
     * query.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        loadFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        loadFont();
    }

    private void loadFont() {

        FontRequest fontRequest =
                new FontRequest(
                        "com.google.android.gms.fonts",
                        "com.google.android.gms",
                        "name=" + fontName,
                        R.array.com_google_android_gms_fonts_certs);


        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                setTypeface(typeface);
            }

            // On failure nothing happens, and the view keeps the typeface it already had.
            @Override
            public void onTypefaceRequestFailed(int reason) {

            }
        };

        // Each call starts a new thread, so every instance of this view gets its own short-lived
        // lookup thread.
        HandlerThread handlerThread = new HandlerThread("fonts");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        FontsContractCompat.requestFont(getContext(), fontRequest, callback, handler);
        // Queued behind the lookup, so the thread ends once the lookup has run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handlerThread.quit();
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {


        // Only attributes from the CustomTextView styleable are returned.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // getIndex visits only the attributes actually set, so an absent fontName leaves the
        // default untouched.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attrIndex = typedArray.getIndex(i);

            switch (attrIndex) {
                case R.styleable.CustomTextView_fontName:
                    this.fontName = typedArray.getString(attrIndex);
                    break;
            }
        }
        // Returns the array to the framework, so it must not be read after this call.
        typedArray.recycle();

    }
}
