package nativehttp

import vf.t_2

internal fun List<Pair<String, String>>.toHeaders(): t_2 {
    val builder = t_2.a_2()
    // Pairs are added in list order, duplicates included.
    for ((name, value) in this) {
        builder.a(name, value)
    }
    return builder.e()
}
