/*
 * Checks ThemeOverlays against AttributeSets built the way a layout would give them. A
 * themeOverlay attribute wraps the context in its style, and further styles then apply in a fixed
 * order. Without an overlay, or with the overlay already applied, the context comes back as it is.
 */
package app.theme

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import app.compat.CompatAttrIds
import app.res.AttrIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeOverlaysTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val overlay = android.R.style.ThemeOverlay_Material_Dark
  private val overlayAttr = AttrIds.themeOverlay to "@android:style/ThemeOverlay.Material.Dark"

  /** An AttributeSet as a layout gives it, from attribute ids and their values. */
  private fun attrs(vararg values: Pair<Int, String>) = Robolectric.buildAttributeSet()
    .apply { values.forEach { (id, value) -> addAttribute(id, value) } }
    .build()

  private fun wrap(context: Context, vararg values: Pair<Int, String>) =
    ThemeOverlays.wrapContextWithStyles(context, attrs(*values), 0, 0, intArrayOf(android.R.attr.textAppearance))

  /**
   * Reads the resolved textSize in pixels from the context's theme, 0 when it is unset, and
   * recycles the array.
   */
  private fun Context.textSize() =
    obtainStyledAttributes(intArrayOf(android.R.attr.textSize)).run { getDimensionPixelSize(0, 0).also { recycle() } }

  @Test
  fun wrapsInTheOverlayThenAppliesExtraStylesAndTheViewTheme() {
    val overlayOnly = ThemeOverlays.wrapContext(activity, attrs(overlayAttr), 0, 0)
    assertEquals(overlay, (overlayOnly as ContextThemeWrapper).themeResId)

    val extra = android.R.attr.textAppearance to "@android:style/TextAppearance.Large"
    val compat = CompatAttrIds.theme to "@android:style/TextAppearance.Medium"
    val view = android.R.attr.theme to "@android:style/TextAppearance.Small"
    // Each added style wins over the ones before it: textAppearance Large gives 22, the compat
    // theme's Medium gives 18, and android:theme's Small gives 14.
    assertEquals(22, wrap(activity, overlayAttr, extra).textSize())
    assertEquals(18, wrap(activity, overlayAttr, extra, compat).textSize())
    assertEquals(14, wrap(activity, overlayAttr, extra, compat, view).textSize())
  }

  @Test
  fun withoutAnOverlayOrWithTheSameOneTheContextComesBack() {
    // textAppearance alone gives no overlay to wrap in, so nothing is applied and the activity
    // itself comes back.
    assertSame(activity, wrap(activity, android.R.attr.textAppearance to "@android:style/TextAppearance.Large"))
    val wrapped = ContextThemeWrapper(activity, overlay)
    // The context already wraps the same overlay, so no second wrapper is made.
    assertSame(wrapped, wrap(wrapped, overlayAttr))
  }
}
