// Stand-in for the glasses SDK's link types (ea.*), under the names the module calls: not served.
package ea

/** How the link is used: a view that the phone draws on the glasses, or an app that runs there. */
enum class c_2 { CUSTOMAPP, CUSTOMVIEW }

/** A link's configuration; a custom app names the package it runs on the glasses. */
class a_2(val type: c_2, val packageName: String? = null)

/** The glasses' description, handed to a connection listener. */
class d_2
