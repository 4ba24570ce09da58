/*
 * The three outcomes of an authorization request; only Success carries a token.
 */
package auth

sealed class AuthResult {
    data class Success(val token: String) : AuthResult() {
        override fun toString() = "AuthSuccess(token=$token)"
    }
    object Failure : AuthResult()
    object Cancelled : AuthResult()
}
