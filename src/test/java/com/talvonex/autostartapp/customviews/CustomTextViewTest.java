/*
 * Builds a CustomTextView from attributes that include a fontName and checks three things: it
 * shows its text, it keeps the typeface it started with when no font provider answers, and no
 * thread named "fonts" is left running. The 20 rounds of a 10 ms sleep followed by idle give that
 * thread time to finish and post its result.
 */
package com.talvonex.autostartapp.customviews;

import android.graphics.Typeface;

import com.talvonex.autostartapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {

    @Test
    public void showsItsTextKeepsTheDefaultFontWithoutAProviderAndEndsItsThread() throws InterruptedException {
        // The attribute set is built in code, so the view reads fontName and text as it would when
        // inflated from XML.
        CustomTextView view = new CustomTextView(app(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "Roboto")
                .addAttribute(android.R.attr.text, "Hello")
                .build());
        Typeface before = view.getTypeface();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("Hello", view.getText().toString());
        assertEquals(before, view.getTypeface());
        // Each live thread named "fonts" is joined for up to 2 s and must be dead afterwards. If
        // no such thread exists, this check passes.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("fonts")) {
                thread.join(2000);
                assertFalse("font lookup thread left running", thread.isAlive());
            }
        }
    }
}
