/*
 * Loads the icon font named by a string resource into a TextView, sets two icon strings as its
 * text and prints their code points, then resolves a built attribute set through the button
 * styleable and prints the text and two radii.
 */
package com.rilixtech.fontawesome_typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uses the module's ids as a caller does. Run it with {@code mvn -B test -Dtest=IconExample}. */
@RunWith(RobolectricTestRunner.class)
public class IconExample {
  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    // The string resource holds an asset path, so one value both creates the typeface and appears
    // in the printed line.
    String fontPath = context.getString(R.string.define_mfb_font_fontawesome);
    TextView icons = new TextView(context);
    icons.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
    icons.setText(context.getString(R.string.fawi_android) + context.getString(R.string.fawi_github));
    StringBuilder codePoints = new StringBuilder();
    // Each code point becomes U+ and at least four uppercase hex digits plus a space, e.g. 0x41
    // gives "U+0041 "; the trim below drops the last space.
    icons.getText().codePoints().forEach(c -> codePoints.append(String.format("U+%04X ", c)));
    System.out.println("icons: " + codePoints.toString().trim() + " in font " + fontPath);

    AttributeSet set = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.text, "Follow")
        .addAttribute(R.attr.mfb_radius, "8dp")
        .addAttribute(R.attr.mfb_radiusTopLeft, "2dp")
        .build();
    // The attributes come back at the styleable's indices; getDimension gives float pixels, so the
    // dp values print after density conversion.
    TypedArray attrs = context.obtainStyledAttributes(set, R.styleable.MaterialFancyButtonAttrs);
    System.out.println("button: text=" + attrs.getString(R.styleable.MaterialFancyButtonAttrs_android_text)
        + " radius=" + attrs.getDimension(R.styleable.MaterialFancyButtonAttrs_mfb_radius, 0) + "px"
        + " radiusTopLeft=" + attrs.getDimension(R.styleable.MaterialFancyButtonAttrs_mfb_radiusTopLeft, 0) + "px");
    // The TypedArray must not be read after recycling.
    attrs.recycle();
  }
}
