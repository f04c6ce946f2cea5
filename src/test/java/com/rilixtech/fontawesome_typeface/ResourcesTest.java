/*
 * Checks under Robolectric that generated ids resolve back to their own type and name, that each
 * icon string is one char, that the font asset opens as a typeface and starts with the TrueType
 * version bytes, and that button attributes are read at their styleable indices.
 */
package com.rilixtech.fontawesome_typeface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdOfRJavaNamesItsOwnResource() throws Exception {
    Resources resources = context.getResources();
    for (Class<?> type : new Class<?>[] {R.string.class, R.attr.class, R.id.class}) {
      for (Field field : type.getFields()) {
        // The fields are static, so getInt takes null; the class simple name, such as string, must
        // equal the resource type name.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        assertEquals(field.getName(), resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void everyIconIsOneGlyph() throws Exception {
    for (Field field : R.string.class.getFields()) {
      if (field.getName().startsWith("fawi_")) {
        // Length counts UTF-16 chars, so each icon must be one char in the Basic Multilingual
        // Plane; the field name serves as the failure message.
        assertEquals(field.getName(), 1, context.getString(field.getInt(null)).length());
      }
    }
    // Two fixed values pin the name-to-glyph mapping for specific icons.
    assertEquals("\uf26e", context.getString(R.string.fawi_500px));
    assertEquals("\uf166", context.getString(R.string.fawi_youtube_square));
  }

  @Test
  public void definedFontIsATrueTypeAsset() throws Exception {
    String path = context.getString(R.string.define_mfb_font_fontawesome);
    assertNotNull(Typeface.createFromAsset(context.getAssets(), path));
    byte[] version = new byte[4];
    // The asset is opened again as a raw stream; try-with-resources closes it even when readFully
    // throws EOFException on a file shorter than four bytes.
    try (DataInputStream in = new DataInputStream(context.getAssets().open(path))) {
      in.readFully(version);
    }
    // These four bytes are the version field that opens a TrueType font file.
    assertArrayEquals(new byte[] {0, 1, 0, 0}, version);
  }

  @Test
  public void buttonAttributesAreReadAtTheirIndices() {
    AttributeSet set = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.enabled, "false")
        .addAttribute(android.R.attr.text, "Go")
        .addAttribute(R.attr.mfb_radius, "12px")
        .addAttribute(R.attr.mfb_radiusBottomRight, "3px")
        .build();
    TypedArray a = context.obtainStyledAttributes(set, R.styleable.MaterialFancyButtonAttrs);
    // The default true differs from the set value, so passing proves enabled was read rather than
    // defaulted.
    assertFalse(a.getBoolean(R.styleable.MaterialFancyButtonAttrs_android_enabled, true));
    assertEquals("Go", a.getString(R.styleable.MaterialFancyButtonAttrs_android_text));
    // Pixel units skip density scaling, so 12px reads back as exactly 12.
    assertEquals(12, a.getDimensionPixelSize(R.styleable.MaterialFancyButtonAttrs_mfb_radius, 0));
    assertEquals(3, a.getDimensionPixelSize(R.styleable.MaterialFancyButtonAttrs_mfb_radiusBottomRight, 0));
    a.recycle();
  }
}
