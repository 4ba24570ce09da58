/*
 * Runs an authorization handshake with one of two installed companion apps and turns the answer
 * into an AuthResult. requestAuthorization first asks the chosen app's content provider for a
 * token. If a token comes back, it returns it at once as a (resultCode, Intent) pair. Otherwise it
 * launches the app's authorization activity and returns null. Either way, the resulting Intent is
 * meant for parseAuthResult, which maps it to Success, Failure or Cancelled. Mutable fields on the
 * object carry the grant flag, the last permission list and a connection flag across calls.
 */
package auth

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.util.Pair

object AuthorizationHelper {

    private const val TAG = "AuthorizationHelper"
    /**
     * These are the values of the auth_result extra, and parseAuthResult uses 2002 when the extra
     * is missing.
     */
    private const val AUTHORIZATION_RESULT_SUCCESS = 2001
    private const val AUTHORIZATION_RESULT_FAIL = 2002
    private const val AUTHORIZATION_RESULT_CANCEL = 2003

    /**
     * Reset to false at the start of each requestAuthorization, and set to true only when
     * parseAuthResult returns Success.
     */
    @JvmField
    var isAuthGranted: Boolean = false

    /**
     * Holds the list from the latest requestAuthorization, even when it is null, and feeds the
     * key_permission extra.
     */
    @JvmField
    var requestedPermissions: Array<StatusObserver>? = arrayOf()

    /**
     * Set to true only when requestAuthorization picks the global app's provider.
     */
    @JvmField
    var isConnectHiQualerix: Boolean = false

    fun isHiQualerixConnected() :Boolean{
        Log.d(TAG, "cxrl-- isConnectHiQualerix:$isConnectHiQualerix ")
        return isConnectHiQualerix
    }
    /**
     * Returns false when getPackageInfo throws for the package or when its versionCode is below
     * 10090000; for example, a versionCode of 10080000 gives false.
     */
    fun isGlobalAppInstalled(context: Activity):Boolean{
        val version_code = try {
            context.packageManager.getPackageInfo("com.qualerix.sprite.global.aiapp",0).versionCode
        } catch (e: Exception) {
            Log.w(TAG, "cxrl-- Required Hi qualerix app not available ")
            return false
        }
        Log.d(TAG, "cxrl-- find aiappGLOBAL vercode:$version_code ,required at least:10090000")

        if (version_code>=10090000){
            return true
        }else{
            return false
        }
    }
    /**
     * Makes the same check as isGlobalAppInstalled against the other package, and
     * requestAuthorization prefers this app whenever the check passes.
     */
    fun isAiAppInstalled(context: Activity):Boolean{
        val version_code = try {
            context.packageManager.getPackageInfo("com.qualerix.sprite.aiapp",0).versionCode
        } catch (e: Exception) {
            Log.w(TAG, "cxrl-- Required Ai app not available ")
            return false
        }
        Log.d(TAG, "cxrl-- find aiapp vercode:$version_code,required at least:10090000 ")

        if (version_code>=10090000){
            return true
        }else{
            return false
        }
    }

    /**
     * 解析授权页面返回的结果
     */
    fun parseAuthResult(resultCode: Int, data: Intent?): AuthResult {
        // With RESULT_OK, a 2001 code plus a non-empty auth_token gives Success, and any code
        // other than 2003 gives Failure, including a missing extra or an empty token. A 2003 code,
        // a non-OK resultCode or a null Intent gives Cancelled, and any exception gives Failure.
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val authResult = data.getIntExtra("auth_result", AUTHORIZATION_RESULT_FAIL)
                if (authResult == AUTHORIZATION_RESULT_SUCCESS) {
                    val token = data.getStringExtra("auth_token")
                    if (!token.isNullOrEmpty()) {
                        isAuthGranted = true
                        return AuthResult.Success(token)
                    }
                    return AuthResult.Failure
                }
                if (authResult != AUTHORIZATION_RESULT_CANCEL) {
                    return AuthResult.Failure
                }
            } else {
                Log.d(TAG, "授权被取消或失败")
            }
            return AuthResult.Cancelled
        } catch (e: Exception) {
            Log.e(TAG, "解析授权结果失败", e)
            return AuthResult.Failure
        }
    }

    /**
     * 请求授权页面
     * 启动授权页后立即返回，不阻塞
     */
    fun requestAuthorization(context: Activity, permissionList:Array<StatusObserver>?, requestCode: Int): Pair<Int, Intent?>? {
        // A non-null pair means the provider supplied a token right away. A null return means
        // either that the activity was launched, so its answer arrives later as an activity result
        // for requestCode, or that a step threw.
        try {
            Log.d(TAG, "CXRL SDK info: 1.0.4,Time:2026-06-18 15:50:05")
            Log.d(
                TAG,
                "requestAuthorization from package: ${context.packageName},permissions: ${permissionList?.joinToString(",") ?: "null"}"
            )

            // Clearing the grant flag first keeps an earlier success from showing while this
            // request is pending.
            isAuthGranted = false
            requestedPermissions = permissionList

            // 默认走 AiApp 路线，仅当 AiApp 不可用且 GlobalApp 可用时使用 GlobalApp。
            if (!isAiAppInstalled(context) && isGlobalAppInstalled(context)){
                isConnectHiQualerix = true
                Log.d(TAG,"choose authProvider:Global ")
                val AUTHORITY = "com.qualerix.sprite.global.aiapp.cxrl.provider"
                val uri = Uri.parse("content://$AUTHORITY/thirdAuth")
                // Each permission's value becomes a projection column, and a null list gives a
                // null projection.
                val projection = permissionList?.map { it.value }?.toTypedArray()

                try {
                    // The caller's package name goes in the selection slot, while selectionArgs
                    // and sortOrder stay null.
                    val cursor: Cursor? = context.contentResolver.query(
                        uri,
                        projection,
                        context.packageName,
                        null,
                        null
                    )
                    if (cursor != null){
                        try{
                            val tokenColumnIndex:Int = cursor.getColumnIndex("token")
                            // Only the first row's token column is read. A missing column (index
                            // -1), an empty cursor or a null token falls through to launching the
                            // activity.
                            if (tokenColumnIndex >= 0 && cursor.moveToFirst()) {
                                var token = cursor.getString(tokenColumnIndex)
                                Log.d(TAG, "token received: ${token != null}")
                                if (token != null){
                                    val resultIntent = Intent().apply {
                                        // The LOGIN token, which is logged as needing sign-in
                                        // first, becomes the fail code, so parseAuthResult gives
                                        // Failure; any other string is treated as a success token.
                                        if (token == "LOGIN"){
                                            Log.d(TAG, "需要先登陆app")
                                            putExtra("auth_result", AUTHORIZATION_RESULT_FAIL)

                                        }else {
                                            putExtra("auth_result", AUTHORIZATION_RESULT_SUCCESS)
                                            putExtra("auth_token", token)
                                        }

                                    }
                                    // The pair has the same shape as an activity result, so the
                                    // caller can pass it straight to parseAuthResult.
                                    return Pair(Activity.RESULT_OK, resultIntent)
                                }
                            }
                        }catch (e: Exception){
                            // Read errors are only logged, the finally block closes the cursor,
                            // and control then continues to the activity launch below.
                            Log.e(TAG,"error = ${e.message}")
                        }finally {
                            cursor.close()
                        }
                    }else{
                        Log.e(TAG,"cursor null")
                    }
                } catch (e: Exception) {
                    // A query that throws ends the request with null and does not launch the
                    // activity.
                    Log.e(TAG, "启动授权页面失败", e)
                    return null
                }
            }else{
                val AUTHORITY = "com.qualerix.sprite.aiapp.cxrl.provider"
                val uri = Uri.parse("content://$AUTHORITY/thirdAuth")
                val projection = permissionList?.map { it.value }?.toTypedArray()

                try {
                    val cursor: Cursor? = context.contentResolver.query(
                        uri,
                        projection,
                        context.packageName,
                        null,
                        null
                    )
                    if (cursor != null){
                        try{
                            val tokenColumnIndex:Int = cursor.getColumnIndex("token")
                            if (tokenColumnIndex >= 0 && cursor.moveToFirst()) {
                                var token = cursor.getString(tokenColumnIndex)
                                Log.d(TAG, "token received: ${token != null}")
                                if (token != null){
                                    val resultIntent = Intent().apply {
                                        if (token == "LOGIN"){
                                            Log.d(TAG, "需要先登陆app")
                                            putExtra("auth_result", AUTHORIZATION_RESULT_FAIL)
                                        } else {
                                            putExtra("auth_result", AUTHORIZATION_RESULT_SUCCESS)
                                            putExtra("auth_token", token)
                                        }
                                    }
                                    return Pair(Activity.RESULT_OK, resultIntent)
                                }
                            }
                        }catch (e: Exception){
                            Log.e(TAG,"error = ${e.message}")
                        }finally {
                            cursor.close()
                        }
                    }else{
                        Log.e(TAG,"cursor null")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "启动授权页面失败", e)
                    return null
                }
            }

            // 创建授权页面 Intent
            val intent = Intent()
            // The launch target is chosen again, separately from the provider branch. It is the
            // default app if that app passes its check, otherwise the global app, which uses the
            // same activity class name inside its own package.
            if (isAiAppInstalled(context)){
                intent.component = ComponentName(
                    "com.qualerix.sprite.aiapp",
                    "com.qualerix.sprite.aiapp.externalapp.auth.AuthorizationActivity"
                )
            }else{
                if (isGlobalAppInstalled(context)){
                    intent.component = ComponentName(
                        "com.qualerix.sprite.global.aiapp",
                        "com.qualerix.sprite.aiapp.externalapp.auth.AuthorizationActivity"
                    )
                }
            }

            // 设置授权权限列表
            requestedPermissions?.let { perms ->
                intent.putExtra("key_permission", perms.map { it.value }.toTypedArray())
            } ?: run {
                // A null permission list is sent as an empty array rather than left out.
                intent.putExtra("key_permission", arrayOf<String>())
            }

            // 启动授权页面（不阻塞）
            context.startActivityForResult(intent, requestCode)
            Log.d(TAG, "启动授权页面")
            return null

        } catch (e: Exception) {
            Log.e(TAG, "启动授权页面失败", e)
            return null
        }
    }

}
