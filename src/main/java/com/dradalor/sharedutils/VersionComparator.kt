/*
 * Orders version strings by their numeric dot-separated segments, after mapping dashes to dots and
 * dropping every other non-digit character; a companion helper builds such strings from ints.
 */
package com.dradalor.sharedutils

import java.io.IOException
import kotlin.math.sign

class VersionComparator : Comparator<String> {
    override fun compare(str1: String?, str2: String): Int {
        if (str1 == null) return -1
        val s1 = str1.replace("-", ".")
        val s2 = str2.replace("-", ".")
        val pattern = "[^0-9.]+".toRegex()
        val str1Clean = pattern.replace(s1, "")
        val str2Clean = pattern.replace(s2, "")

        // A version with no digits or dots left sorts first, even against another such version.
        if (str1Clean == "") return -1

        val vals1: List<String> = str1Clean.split(".")
        val vals2: List<String> = str2Clean.split(".")
        var i = 0
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
            i++
        }

        if (i < vals1.size && i < vals2.size) {
            val diff: Int
            // An empty segment, as in the middle of "1..2", ranks below any number.
            if (vals1[i] == "") return -1
            if (vals2[i] == "") return 1

            val v1 = vals1[i].toInt()
            val v2 = vals2[i].toInt()
            diff = v1.compareTo(v2).sign
            return diff
        }

        // When one version is a prefix of the other, the longer list wins, so "1.2" sorts before
        // "1.2.0".
        return (vals1.size - vals2.size).sign
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun versionStringFromInts(vararg versions: Int): String {
            return versions.joinToString(".")
        }
    }
}
