// Stand-in for the companion app (Qualerix AI App or Hi Qualerix), an authorization service that is
// not here: its content provider at <package>.cxrl.provider. Installing the package and registering
// the provider is the host's part.
package companion

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.util.UUID

class CompanionProvider : ContentProvider() {
  /** When false, the user is signed out of the companion and /thirdAuth answers LOGIN. */
  var signedIn = true
  private val tokens = mutableMapOf<String, String>()

  override fun onCreate() = true

  /** /thirdAuth: a "token" row for the calling package that the selection names. */
  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?,
  ): Cursor? {
    if (uri.path != "/thirdAuth" || selection == null) return null
    val token = if (signedIn) tokens.getOrPut(selection) { UUID.randomUUID().toString() } else "LOGIN"
    return MatrixCursor(arrayOf("token")).apply { addRow(arrayOf(token)) }
  }

  override fun getType(uri: Uri): String? = null

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?,
  ) = 0

  companion object {
    const val AI_APP = "com.qualerix.sprite.aiapp"
    const val GLOBAL_APP = "com.qualerix.sprite.global.aiapp"

    /** The companion package as it is installed; AuthorizationHelper needs 10090000 or higher. */
    @Suppress("DEPRECATION")
    fun packageInfo(packageName: String, versionCode: Int = 10090000) = PackageInfo().also {
      it.packageName = packageName
      it.versionCode = versionCode
    }
  }
}
